/*
 * Lists the user's reports from ReportsViewModel.reportsState and draws one layout per UIState.
 * Loading shows a spinner, Failure shows a message with a Retry button, and Success shows either
 * an empty notice or a list of cards. Each ReportData is mapped by toReport into the screen's
 * Report model, which turns the numeric status into a ReportStatus and formats the date.
 * ReportItem then draws one card, taking its icon and colour from that status. Within this file,
 * only Retry calls loadReports.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.responseModel.ReportData
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue
import com.briroza.share.app.utils.toLocalDate
import com.briroza.share.app.viewModels.ReportsViewModel
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Account → Your Reports: the reports I made, newest first as the server sends them.
 */
@Composable
fun ReportsScreen(
    localNavController: NavController,
    viewModel: ReportsViewModel = hiltViewModel()
) {
    // Collection pauses while the screen is below STARTED and resumes with the latest value.
    val reportsState by viewModel.reportsState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(start = 16.dp, top = 45.dp, end = 16.dp, bottom = 10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "back",
                modifier = Modifier
                    .size(35.dp)
                    .padding(bottom = 3.dp)
                    .clickable { localNavController.popBackStack() }
            )
            Text(
                text = "Your Reports",
                modifier = Modifier.padding(start = 8.dp, top = 3.dp),
                color = Color.Black,
                fontSize = 21.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
        Spacer(Modifier.height(16.dp))

        // Binding the state to a local lets the Success branch smart-cast and read data. Any state
        // without a branch, such as Empty, draws nothing under the header.
        when (val state = reportsState) {
            is UIState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = darkBlue)
            }

            is UIState.Failure -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "Failed to load reports", color = Color.Gray)
                // Retry asks the view model to load again, and the screen redraws from whatever
                // state loadReports then publishes.
                Button(
                    onClick = { viewModel.loadReports() },
                    colors = ButtonDefaults.buttonColors(containerColor = darkBlue)
                ) {
                    Text("Retry")
                }
            }

            is UIState.Success -> if (state.data.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = "No reports found", color = Color.DarkGray)
                }
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Cards keep the order of state.data because nothing here sorts them. Each
                    // ReportData is converted on the spot by toReport.
                    items(state.data) { ReportItem(it.toReport()) }
                }
            }

            else -> Unit
        }
    }
}

/** Status 1 is Reviewing, 2 Resolved; 0 and any other value Pending. */
private fun ReportData.toReport(): Report {
    // Only 1 and 2 have their own states. For example, 2 gives Resolved, while 0, 5 or a negative
    // value all give Pending.
    val status = when (status) {
        1 -> ReportStatus.Reviewing
        2 -> ReportStatus.Resolved
        else -> ReportStatus.Pending
    }
    // If toLocalDate returns null, the raw reported_at string is shown unchanged. Locale.ENGLISH
    // keeps the abbreviated month name in English whatever the device language.
    val date = toLocalDate(reported_at)?.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)) ?: reported_at
    // A null description gives a blank title. The subtitle is always empty here, so ReportItem
    // hides that line on every card from this screen.
    return Report(description.orEmpty(), "", date, status)
}

/**
 * Draws one report card: the title, an optional subtitle, then a row with the date on the left and
 * a status icon with its label on the right.
 */
@Composable
fun ReportItem(report: Report) {
    // The when has no else branch, so adding a value to ReportStatus will not compile until it
    // gets an icon and colour here. The Pending orange has the same value as LightOrange.
    val (icon, tint) = when (report.status) {
        ReportStatus.Pending -> R.drawable.ic_clock to Color(0xFFD9700F)
        ReportStatus.Reviewing -> R.drawable.ic_eye_open to Color(0xFF0272CF)
        ReportStatus.Resolved -> R.drawable.ic_tick to Color(0xFF2E7D32)
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF6F6F6))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = report.title,
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            // isNotBlank hides the subtitle when it is empty or only whitespace.
            if (report.subtitle.isNotBlank()) {
                Text(text = report.subtitle, color = Color(0xFF686868), fontSize = 13.sp, fontFamily = appFontFamily)
            }
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = report.date, color = Color(0xFF6A7282), fontSize = 12.sp, fontFamily = appFontFamily)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = tint
                    )
                    // The label is the enum constant's name as written, for example Reviewing, so
                    // renaming a constant changes the visible text.
                    Text(
                        text = report.status.name,
                        modifier = Modifier.padding(start = 4.dp),
                        color = tint,
                        fontSize = 11.sp,
                        fontFamily = appFontFamily
                    )
                }
            }
        }
    }
}
