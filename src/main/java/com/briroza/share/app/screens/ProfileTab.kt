/*
 * Builds the account tab from two view models. ProfileViewModel supplies the profile fields and a
 * plans error message. LogoutViewModel runs both sign-out and account deletion and reports them
 * through one state. The header, badge, referral card and counts all read state.currentPlan with
 * fallbacks, so they render empty text, a placeholder image or zero until it is set. Menu rows
 * hand their label string to a when-block in the caller. Sign-out and deletion wait for a
 * confirmation sheet, then share one effect that shows a snackbar, resets the state and, on
 * success, clears the root back stack.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.routes.ChangePassword
import com.briroza.share.app.routes.EditProfile
import com.briroza.share.app.routes.FreePlan
import com.briroza.share.app.routes.Login
import com.briroza.share.app.routes.Subscription
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.ConfirmationBottomSheet
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.utils.ShareUtils
import com.briroza.share.app.viewModels.LogoutViewModel
import com.briroza.share.app.viewModels.ProfileViewModel

/**
 * The Account tab: the signed-in user's profile from getProfile, the referral card and the
 * account menu. Edit profile, change password, free plan and view plans open in this tab's
 * navigation; signing out or deleting the account leaves for the root Login page.
 */
@Composable
fun ProfileTab(
    onHelpCenterClick: () -> Unit,
    onBlockedClick: () -> Unit,
    onReportsClick: () -> Unit,
    onManageSubscriptionClick: () -> Unit,
    onReferFriendClick: () -> Unit,
    localNavController: NavController,
    rootNavController: NavHostController,
    logoutViewModel: LogoutViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel()
) {
    // Read during composition because a CompositionLocal cannot be read inside the onClick lambda
    // that uses it for sharing.
    val context = LocalContext.current
    val state by profileViewModel.uiState.collectAsStateWithLifecycle()
    val logoutState by logoutViewModel.state.collectAsStateWithLifecycle()
    // Every header and referral field below reads this value with its own fallback; while it is
    // null the badge shows View Plans.
    val profile = state.currentPlan
    // The same value feeds both the displayed code and the share button, so the two never
    // disagree.
    val referralCode = profile?.referral_code ?: ""
    // Each flag drives only its own confirmation sheet; they are independent, and both start
    // hidden.
    var showSignOutDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }

    // Runs each time the tab enters composition, so the header is fresh after editing the profile.
    LaunchedEffect(Unit) {
        profileViewModel.getProfileDetails()
    }
    // Keyed on the message text, so each new non-null message shows once; the same text published
    // again does not change the key, so no second snackbar appears, and null shows nothing.
    LaunchedEffect(state.plansErrorMessage) {
        state.plansErrorMessage?.let { AppSnackBarController.show(it) }
    }
    // Sign-out and deletion end the same way: the session is already cleared, so the root graph
    // opens Login with everything popped.
    LaunchedEffect(logoutState) {
        // logoutState is a delegated property, so it is captured in result to smart-cast and reach
        // data and throwable.
        when (val result = logoutState) {
            is UIState.Success -> {
                AppSnackBarController.show(result.data.message, successGreen)
                // The state is reset before navigating, while this composable is still active.
                logoutViewModel.resetState()
                // Because the root back stack is cleared, Back from Login cannot return to this
                // tab.
                rootNavController.navigate(Login(fromSignOut = true)) {
                    popUpTo(0) { inclusive = true }
                }
            }
            is UIState.Failure -> {
                // On failure the user stays on the tab; a null throwable or message falls back to
                // the fixed text.
                AppSnackBarController.show(result.throwable?.message ?: "Something went wrong")
                logoutViewModel.resetState()
            }
            else -> Unit
        }
    }

    // Covers only the sign-out and delete calls; the profile load shows no dialog here.
    ProgressDialog(logoutState is UIState.Loading, false)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(35.dp))
        Text(
            text = "Account",
            modifier = Modifier.padding(start = 4.dp, top = 10.dp),
            color = Color.Black,
            fontSize = 21.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
        Spacer(Modifier.height(20.dp))

        // Header: picture, name, email and the plan badge
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // With a null profile the model is null; the same placeholder painter is used while
            // loading and on error, and Crop fills the 72dp circle.
            AsyncImage(
                model = profile?.profile,
                contentDescription = "Profile Image",
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_placeholder),
                error = painterResource(R.drawable.ic_placeholder),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives the text column all the width left after the image and spacer.
            Column(Modifier.weight(1f)) {
                Text(
                    text = profile?.name ?: "",
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily
                )
                Text(
                    text = profile?.email ?: "",
                    color = Color(0xFF7E7E7E),
                    fontSize = 13.sp,
                    fontFamily = appFontFamily
                )
                Spacer(Modifier.height(6.dp))
                // Only an exact 1 shows the badge; for example 0, 2 or a missing profile all fall
                // to the View Plans card.
                if (profile?.is_subscription == 1) {
                    Surface(
                        shape = RoundedCornerShape(20.dp),
                        color = Color(0xFFFFD54F),
                        content = ComposableSingletonsProfileTabKt.activatedBadge
                    )
                } else {
                    // Tapping the card opens Subscription in this tab's own graph, not the root
                    // one.
                    Card(
                        onClick = { localNavController.navigate(Subscription) },
                        modifier = Modifier.width(90.dp),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(0xFF0272CF)),
                        content = ComposableSingletonsProfileTabKt.viewPlansLabel
                    )
                }
            }
        }

        Spacer(Modifier.height(20.dp))

        // Referral card
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(1.dp, Color(0xFFE9E9E9))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.ic_gift),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFFFC921B)
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(
                        text = stringResource(R.string.refer_friends_get_premium),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily
                    )
                }
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.get_1_month_of_premium_free_for_each_friend_who_joins_using_your_code),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF7E7E7E),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = appFontFamily
                )
                Spacer(Modifier.height(16.dp))
                // A missing profile shows 0 for both counts.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // For example, friends_referred of 3 shows as "3"; ProfileStat takes text, so
                    // the count is converted here.
                    ProfileStat((profile?.friends_referred ?: 0).toString(), "Friends Referred")
                    ProfileStat((profile?.free_months ?: 0).toString(), "Free Months")
                }
                Spacer(Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.your_referral_code),
                    color = Color(0xFF7E7E7E),
                    fontSize = 13.sp,
                    fontFamily = appFontFamily
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = referralCode,
                    color = Color(0xFFFC921B),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
                Spacer(Modifier.height(16.dp))
                // Shares the current referralCode using the context captured above.
                Button(
                    onClick = { ShareUtils.shareUsername(context, referralCode) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0272CF)),
                    contentPadding = PaddingValues(vertical = 15.dp),
                    content = ComposableSingletonsProfileTabKt.shareYourCodeLabel
                )
            }
        }

        Spacer(Modifier.height(24.dp))
        // The labels are matched by exact string in the when-block, so renaming one in the list
        // without its branch leaves a row that does nothing when tapped.
        ProfileMenuSection(
            title = "Account",
            labels = listOf("Edit Profile", "Change Password", "Your Reports", "Blocked Users")
        ) { label ->
            when (label) {
                "Edit Profile" -> localNavController.navigate(EditProfile)
                "Change Password" -> localNavController.navigate(ChangePassword)
                "Your Reports" -> onReportsClick()
                "Blocked Users" -> onBlockedClick()
            }
        }
        ProfileMenuSection(
            title = "Subscription",
            labels = listOf("Free Plan", "Premium Membership", "Referral Program")
        ) { label ->
            when (label) {
                "Free Plan" -> localNavController.navigate(FreePlan)
                "Premium Membership" -> onManageSubscriptionClick()
                "Referral Program" -> onReferFriendClick()
            }
        }
        // Sign Out and Delete Account only raise their flags; the actual calls wait for onConfirm
        // in the sheets below.
        ProfileMenuSection(
            title = "Support",
            labels = listOf("Help Center", "Sign Out", "Delete Account")
        ) { label ->
            when (label) {
                "Delete Account" -> showDeleteDialog = true
                "Help Center" -> onHelpCenterClick()
                "Sign Out" -> showSignOutDialog = true
            }
        }
        // Room under the bottom bar, which overlaps the tab content.
        Spacer(Modifier.height(100.dp))
    }

    // Shown outside the scrolling Column, so the sheet is not part of the scrolled content.
    ConfirmationBottomSheet(
        show = showSignOutDialog,
        icon = painterResource(R.drawable.ic_profile),
        title = "Sign Out",
        description = "Are you sure you want to sign out?",
        positiveText = "Sign Out",
        positiveColor = Color(0xFF0272CF),
        onConfirm = {
            showSignOutDialog = false
            logoutViewModel.logout()
        },
        onDismiss = { showSignOutDialog = false }
    )
    // Deletion uses the same view model and the same effect as sign-out, so its success also ends
    // on Login.
    ConfirmationBottomSheet(
        show = showDeleteDialog,
        icon = painterResource(R.drawable.ic_delete),
        title = "Delete Account",
        description = "Are you sure you want to delete your account? This cannot be undone.",
        positiveText = "Delete",
        positiveColor = Color(0xFFD32F2F),
        onConfirm = {
            showDeleteDialog = false
            logoutViewModel.deleteAccount()
        },
        onDismiss = { showDeleteDialog = false }
    )
}

/**
 * A section title over its rows; a tap passes the row's label to onItemClick.
 */
@Composable
private fun ProfileMenuSection(title: String, labels: List<String>, onItemClick: (String) -> Unit) {
    // The title is grey and small, so it reads as a header over the black row labels.
    Text(
        text = title,
        modifier = Modifier.padding(start = 4.dp, top = 8.dp, bottom = 4.dp),
        color = Color(0xFF7E7E7E),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = appFontFamily
    )
    // Each label becomes a full-width clickable row followed by a divider, including the last row.
    labels.forEach { label ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemClick(label) }
                .padding(horizontal = 4.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = if (label == "Delete Account") Color(0xFFD32F2F) else Color.Black,
                fontSize = 15.sp,
                fontFamily = appFontFamily
            )
        }
        HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE9E9E9))
    }
    // Gap between this section's last divider and the next title.
    Spacer(Modifier.height(12.dp))
}

/**
 * A bold value over a grey caption, centred in its column; the value arrives already formatted as
 * text.
 */
@Composable
private fun ProfileStat(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = value,
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
        Text(
            text = label,
            color = Color(0xFF7E7E7E),
            fontSize = 13.sp,
            fontFamily = appFontFamily
        )
    }
}
