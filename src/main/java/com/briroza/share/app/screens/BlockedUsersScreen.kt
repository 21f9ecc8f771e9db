/*
 * Shows the blocked-users list from two view model flows: one for loading the list and one for
 * unblock results. The list state draws a spinner, an error with Retry, an empty message, or a
 * lazy list of rows whose Unblock action is wired to unblockUser. Unblock outcomes appear only as
 * snackbars. A row's button stays disabled while that user's isUnblocking flag is set, so one row
 * cannot fire two unblocks at once.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.toChatHeader
import com.briroza.share.app.utils.toLocalDate
import com.briroza.share.app.viewModels.BlockedUserUiModel
import com.briroza.share.app.viewModels.BlockedUsersViewModel

/**
 * Account → Blocked Users: the users I blocked, each with an Unblock button (the row goes at once).
 */
@Composable
fun BlockedUsersScreen(
    localNavController: NavController,
    viewModel: BlockedUsersViewModel = hiltViewModel()
) {
    // Collection pauses while the screen is below STARTED and resumes with the latest value.
    val blockedUsersState by viewModel.blockedUsersState.collectAsStateWithLifecycle()
    val unblockState by viewModel.unblockState.collectAsStateWithLifecycle()

    // Keyed on the unblock state, so each new result shows one snackbar; loading and idle values
    // show nothing.
    LaunchedEffect(unblockState) {
        when (val state = unblockState) {
            is UIState.Success -> AppSnackBarController.show(state.data.message, successGreen)
            is UIState.Failure -> AppSnackBarController.show(state.throwable?.message ?: "Something went wrong")
            else -> Unit
        }
    }

    // The top padding of 30 dp sets the header below the status bar area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = 30.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow only pops this page and leaves any unblock request still running.
            IconButton(onClick = { localNavController.popBackStack() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "Back",
                    tint = Color.Black,
                )
            }
            Text(
                text = "Blocked Users",
                modifier = Modifier.padding(start = 8.dp),
                color = Color.Black,
                fontSize = 21.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }

        // Any state other than loading, failure or success draws nothing under the header.
        when (val state = blockedUsersState) {
            is UIState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = darkBlue)
            }

            is UIState.Failure -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shows the error's own message, or a fixed text when the throwable or its message
                // is null.
                Text(
                    text = state.throwable?.message ?: "Failed to load blocked users",
                    color = Color.Gray,
                    fontFamily = appFontFamily
                )
                Spacer(Modifier.height(12.dp))
                // Retry calls loadBlockedUsers again, and the Loading state it emits replaces this
                // error with the spinner.
                Button(
                    onClick = { viewModel.loadBlockedUsers() },
                    colors = ButtonDefaults.buttonColors(containerColor = darkBlue)
                ) {
                    Text(
                        text = "Retry",
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                    )
                }
            }

            is UIState.Success -> if (state.data.isEmpty()) {
                // An empty list is a success, not a failure, so it shows a message instead of
                // Retry.
                EmptyBlockedUsers()
            } else {
                val users = state.data
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Each row's key is its userId, so userIds must be unique within the list,
                    // because a lazy list rejects duplicate keys; keys also keep each row's state
                    // with its user when others are removed.
                    items(
                        count = users.size,
                        key = BlockedUsersItemKey({ it.userId }, users),
                        contentType = BlockedUsersItemContentType(BlockedUsersDefaultKey, users)
                    ) { index ->
                        BlockedUserItemContent(users, viewModel::unblockUser).invoke(this, index)
                    }
                }
            }

            else -> Unit
        }
    }
}

/**
 * One blocked user: picture, name, block date and an Unblock button that calls onUnblockClick.
 */
@Composable
fun BlockedUserItem(user: BlockedUserUiModel, onUnblockClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The placeholder shows while the picture loads, and again if loading fails.
        AsyncImage(
            model = user.profile_img,
            contentDescription = "Profile Image",
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.ic_placeholder),
            error = painterResource(R.drawable.ic_placeholder),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(14.dp))
        // Weight 1 lets the name column take the free width, pushing the button to the end of the
        // row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = user.name,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            // If toLocalDate gives null, the raw blockedDate string is shown unchanged.
            Text(
                text = toLocalDate(user.blockedDate)?.toChatHeader() ?: user.blockedDate,
                color = Color(0xFF6A7282),
                fontSize = 12.sp,
                fontFamily = appFontFamily
            )
        }
        // Disabled while isUnblocking is true, so repeated taps during a request do nothing.
        Card(
            onClick = onUnblockClick,
            enabled = !user.isUnblocking,
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF1F1F1)),
            content = ComposableSingletonsBlockedUsersScreenKt.unblockLabel
        )
    }
}

/**
 * Centred text shown when the loaded list is empty.
 */
@Composable
fun EmptyBlockedUsers() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = "No blocked users",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    }
}
