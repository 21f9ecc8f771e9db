/*
 * Builds one report row. It maps the numeric status to `ReportStatus`, reformats `reported_at` for
 * display, and passes both to `ReportItem`.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.briroza.share.app.modelClass.responseModel.ReportData
import java.text.SimpleDateFormat
import java.util.Locale

class ReportListItem(val reports: List<ReportData>): ComposableItemFunction {
    @Composable
    override fun invoke(lazyScope: LazyItemScope, position: Int, composer: Composer, pushDownIndex: Int) {
        val report = reports[position]
        // Any status code outside 0 to 2 is shown as Pending.
        val status = when (report.status) {
            0 -> ReportStatus.Pending
            1 -> ReportStatus.Reviewing
            2 -> ReportStatus.Resolved
            else -> ReportStatus.Pending
        }
        val formattedReportedAt = try {
            // The `Z` pattern letter in `SimpleDateFormat` expects a numeric offset, so a trailing
            // literal "Z" is rewritten as "+0000", meaning UTC.
            val input = if (report.reported_at.endsWith("Z")) {
                report.reported_at.removeSuffix("Z") + "+0000"
            } else report.reported_at

            // The pattern has no fractional seconds, so a timestamp with milliseconds fails to
            // parse and ends in the raw-string fallback.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
            val parsed = inputFormat.parse(input)

            val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            parsed?.let { outputFormat.format(it) } ?: report.reported_at
        } catch (e: Exception) {
            e.printStackTrace()
            // Whenever parsing fails, the original string is shown unchanged instead of leaving
            // the date empty.
            report.reported_at
        }

        // A null description becomes empty text.
        ReportItem(ReportUiModel(report.description.orEmpty(), formattedReportedAt, status))
    }
}
