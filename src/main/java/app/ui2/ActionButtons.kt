/*
 * Draws a text label in one of several fixed styles chosen by the integer `type`. All styles use
 * `AppFontFamily`, and they differ in color, size and weight. Type 2 also wraps the text in a
 * padded row and puts a play icon before two specific labels.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import com.briroza.share.app.R
import app.ui.theme.AppFontFamily

// Content of the buttons and cards; the scope is the RowScope or ColumnScope of the container
class ActionButtons(private val label: String, private val type: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // `Color.Unspecified` makes `Text` take its color from the text style or the surrounding
        // content color, so type 0 follows whatever container it sits in.
        when (type) {
            0 -> Text(
                text = label,
                color = Color.Unspecified,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )

            // Type 1 is white 17sp bold, the largest of the styles.
            1 -> Text(
                text = label,
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )

            // The 8dp horizontal and 5dp vertical padding belongs to the row, so it surrounds the
            // icon and the text together.
            2 -> Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The match is exact and case-sensitive. Any other wording, or a translated
                // string, shows the text with no icon.
                if (label == "Watch Ad" || label == "Loading...") {
                    Image(
                        painter = painterResource(R.drawable.ic_play_),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    // The 4dp gap is added only together with the icon, so a text-only label has
                    // no leading space.
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    text = label,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontFamily = AppFontFamily
                )
            }

            // Type 3 is white 16sp bold. The `else` branch uses the same size and weight but sets
            // no color, so it falls back to the default text color.
            3 -> Text(
                text = label,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )

            else -> Text(
                text = label,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
        }
    }
}
