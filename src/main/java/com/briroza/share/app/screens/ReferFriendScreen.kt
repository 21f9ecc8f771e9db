/*
 * Shows the signed-in user's referral code and referral counts from ProfileViewModel, and lets the
 * user copy or share that code. On entry the screen asks the view model to load profile details.
 * Everything else is read from the collected uiState: currentPlan supplies the code and both
 * counts, isLoadingPlans drives the progress dialog, and plansErrorMessage becomes a snackbar.
 * Until a profile arrives, the code box is blank and both counts read 0. ReferralStat draws each
 * count above its label.
 */
package com.briroza.share.app.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.utils.ShareUtils
import com.briroza.share.app.viewModels.ProfileViewModel

/**
 * The signed-in user's referral code (from getProfile) with the referral counts; the code can be
 * copied or shared.
 */
@Composable
fun ReferFriendScreen(
    localNavController: NavController = rememberNavController(),
    viewModel: ProfileViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the screen is at least STARTED, so the view
    // model's updates are not processed in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val profile = state.currentPlan
    // Falls back to an empty string while currentPlan is null, so the code text shows nothing and
    // the copy and share actions receive empty text.
    val referralCode = profile?.referral_code ?: ""

    // Keyed on Unit, the load runs once each time this screen enters composition, including when
    // the user navigates back to it.
    LaunchedEffect(Unit) {
        viewModel.getProfileDetails()
    }
    // Re-runs only when the message value changes: a null message shows nothing, and the same text
    // arriving twice in a row is not shown again.
    LaunchedEffect(state.plansErrorMessage) {
        state.plansErrorMessage?.let { AppSnackBarController.show(it) }
    }

    // The dialog follows isLoadingPlans from the same uiState, so it closes as soon as the view
    // model clears that flag.
    ProgressDialog(state.isLoadingPlans, false)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(35.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Back only pops localNavController; this screen keeps no state of its own to clean
            // up.
            IconButton(
                onClick = { localNavController.popBackStack() },
                content = ComposableSingletonsReferFriendScreenKt.backIcon
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = "Refer a Friend",
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }

        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.refer_friends_get_premium),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.get_1_month_of_premium_free_for_each_friend_who_joins_using_your_code),
            color = Color(0xFF7E7E7E),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontFamily = appFontFamily
        )

        Spacer(Modifier.height(24.dp))
        // A missing profile shows 0 for both counts.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            ReferralStat((profile?.friends_referred ?: 0).toString(), "Friends Referred")
            ReferralStat((profile?.free_months ?: 0).toString(), "Free Months")
        }

        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.your_referral_code),
            color = Color(0xFF7E7E7E),
            fontSize = 13.sp,
            fontFamily = appFontFamily
        )
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, Color(0xFFD5DCD5), RoundedCornerShape(10.dp))
                .padding(start = 16.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the code all the width left of the copy button, so a long code
            // wraps instead of pushing the button out of the row.
            Text(
                text = referralCode,
                modifier = Modifier.weight(1f),
                color = Color(0xFFFC921B),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
            // Copies the code as plain text labelled "Referral Code". The ?. skips the copy when
            // getSystemService returns no ClipboardManager. The toast follows in either case.
            IconButton(
                onClick = {
                    val clipboard = context.getSystemService(ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(ClipData.newPlainText("Referral Code", referralCode))
                    Toast.makeText(context, "Code copied", Toast.LENGTH_SHORT).show()
                },
                content = ComposableSingletonsReferFriendScreenKt.copyCodeIcon
            )
        }

        Spacer(Modifier.height(32.dp))
        // Hands the same referralCode the box shows to ShareUtils.shareUsername, so sharing before
        // the profile loads passes empty text.
        Button(
            onClick = { ShareUtils.shareUsername(context, referralCode) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0272CF)),
            contentPadding = PaddingValues(vertical = 15.dp),
            content = ComposableSingletonsReferFriendScreenKt.shareCodeLabel
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * A count over its label, both centred.
 */
@Composable
private fun ReferralStat(value: String, label: String) {
    // Callers turn the number into text first; for example, a null profile gives "0" for each
    // stat.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = value,
            color = Color.Black,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
        Text(
            text = label,
            color = Color(0xFF7E7E7E),
            fontSize = 13.sp,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
