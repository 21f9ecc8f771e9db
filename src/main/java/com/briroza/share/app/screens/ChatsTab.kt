/*
 * Runs the Chats tab from ChatViewModel's single state: location lookup, the paged list of nearby
 * chats, the daily send quota and the dialogs. It asks for location permission once on entry,
 * checks location again on each resume, and listens for location-provider changes while the tab is
 * composed. One-shot success and error texts are shown as snackbars and then set to null in the
 * state. dialogState decides which dialog, if any, is drawn. Reaching the last row loads the next
 * page, an end-to-start swipe deletes a chat, a tap opens ChatDetail, and the button sends the
 * typed text to everyone nearby.
 */
package com.briroza.share.app.screens

import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.ChatUser
import com.briroza.share.app.routes.ChatDetail
import com.briroza.share.app.routes.Subscription
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.brandBlue
import com.briroza.share.app.ui.theme.darkBlue
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.utils.toShortTime
import com.briroza.share.app.viewModels.ChatViewModel
import com.briroza.share.app.viewModels.DialogState
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.update

/**
 * The Chats tab: nearby shoppers found by the device's location, a message box that sends to all
 * of them, swipe to delete a chat, tap to open it.
 */
@Composable
fun ChatsTab(
    onNotificationClick: () -> Unit,
    localNavController: NavHostController,
    viewModel: ChatViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Collected only while the screen is at least STARTED, so updates that arrive in the
    // background are applied on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A single location client is reused across recompositions and rebuilt only if the context
    // changes.
    val fusedLocationClient = remember(context) { LocationServices.getFusedLocationProviderClient(context) }
    // Saveable, so a half-typed message survives activity recreation.
    var message by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so this runs once each time the tab enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.requestLocationPermission(context)
    }
    // Each return to this screen (from a chat, the settings or the permission prompt) checks the
    // location again and reloads the list.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.syncLocation(context)
    }
    // Location services switched on or off while the screen shows.
    DisposableEffect(context) {
        // The receiver gets the view model, context and location client so it can react to the
        // change; not exported means other apps cannot send it this broadcast.
        val receiver = LocationProviderReceiver(viewModel, context, fusedLocationClient)
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The returned disposable runs when the context changes or the tab leaves composition.
        ReceiverDisposable(context, receiver)
    }
    // Each message is shown once and then cleared from the state.
    LaunchedEffect(state.successMessage) {
        state.successMessage?.let {
            AppSnackBarController.show(it, successGreen)
            // Setting the message back to null changes the key, so a later message with the same
            // text still triggers this effect.
            viewModel.mutableState.update { s -> s.copy(successMessage = null) }
        }
    }
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let {
            AppSnackBarController.show(it)
            // Same one-shot pattern as for success: show the error, then set it to null so a
            // repeated error shows again.
            viewModel.mutableState.update { s -> s.copy(errorMessage = null) }
        }
    }
    LaunchedEffect(state.dialogState) {
        // The text box is cleared only after the state reports MessageSent; a failed send keeps
        // the text for another try.
        if (state.dialogState == DialogState.MessageSent) message = ""
    }

    // Covers the screen while the state's isLoading flag is set.
    ProgressDialog(visible = state.isLoading)

    // In both location dialogs, cancelling and confirming each call clearLocation first;
    // confirming then opens a system settings page, and coming back fires ON_RESUME, which checks
    // location again.
    when (state.dialogState) {
        DialogState.EnableGps -> EnableLocationDialog(
            onDismiss = { viewModel.clearLocation() },
            onEnable = {
                viewModel.clearLocation()
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        )

        // The package URI opens this app's own details page, where the location permission can be
        // granted.
        DialogState.EnablePermission -> LocationPermissionDialog(
            onDismiss = { viewModel.clearLocation() },
            onOpenSettings = {
                viewModel.clearLocation()
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        )

        // Closing the sent dialog calls clearLocation, the same call the location dialogs use.
        DialogState.MessageSent -> MessageSentDialog(true) { viewModel.clearLocation() }
        else -> {}
    }

    // The bottom padding keeps the message box clear of the tab bar, which the NavHost does not pad for.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(bottom = 80.dp)
    ) {
        Spacer(Modifier.height(35.dp))
        // The header row: the title with the city and address on the left, the notifications
        // button on the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 6.dp, top = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Chats",
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_location),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                    // City and address come from the state's locationState, so they show whatever
                    // the view model last resolved.
                    Text(
                        text = state.locationState.city,
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily
                    )
                }
                // Long addresses are cut to one line ending in an ellipsis.
                Text(
                    text = state.locationState.address,
                    color = Color(0xFF737373),
                    fontSize = 12.sp,
                    fontFamily = appFontFamily,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            IconButton(
                onClick = onNotificationClick,
                content = ComposableSingletonsChatsTabKt.notificationsIcon
            )
        }

        // The go-ad-free card is shown only to users without unlimited messages and opens
        // Subscription.
        if (!state.isUnlimited) {
            Card(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(10.dp)
                    .clickable { localNavController.navigate(Subscription) },
                shape = RoundedCornerShape(6.dp),
                colors = CardDefaults.cardColors(containerColor = brandBlue),
                content = ComposableSingletonsChatsTabKt.goAdFreeLabel
            )
        }

        // Weight 1 gives the list all the height left between the header and the message box.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Rows are keyed by user_id, so user_ids must be unique, and swipe state stays with
            // its user when rows are removed.
            itemsIndexed(state.chatUsers, key = { _, user -> user.user_id }) { index, user ->
                // Reaching the last row asks for the next page, until a page comes back empty.
                if (index == state.chatUsers.lastIndex && !state.isLastPage) {
                    // Keyed on the index, so the request fires once per last row. With 20 rows it
                    // fires at index 19; after the next page arrives, the last index changes and
                    // it fires again there.
                    LaunchedEffect(index) {
                        chatListLoadMore {
                            // The next page is requested with the coordinates already in the
                            // state, not a fresh location fix.
                            viewModel.updateLocation(
                                state.locationState.latitude,
                                state.locationState.longitude,
                                false
                            )
                        }
                    }
                }
                // Only an end-to-start swipe is accepted, and it calls deleteChat; any other
                // target returns false, so the row springs back.
                val dismissState = rememberSwipeToDismissBoxState(
                    confirmValueChange = { value ->
                        if (value == SwipeToDismissBoxValue.EndToStart) {
                            viewModel.deleteChat(user)
                            true
                        } else {
                            false
                        }
                    }
                )
                // Start-to-end swiping is turned off, so only the delete direction can move the
                // row.
                SwipeToDismissBox(
                    state = dismissState,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    enableDismissFromStartToEnd = false,
                    backgroundContent = { DeleteChatBackground() }
                ) {
                    // A tap opens the chat, passing the room id, name, picture and user id as
                    // route arguments.
                    ChatUserRow(user) {
                        localNavController.navigate(
                            ChatDetail(user.room_id, user.userName, user.profile, user.user_id)
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
            // A loading row is appended under the list while a further page is being fetched.
            if (state.isPaginating) {
                item(content = ComposableSingletonsChatsTabKt.loadingMoreItem)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The remaining count is floored at zero: with a total of 10, sending 3 shows "7 of
            // 10", and sending 12 shows "0 of 10" instead of a negative number.
            Text(
                text = if (state.isUnlimited) "Unlimited messages"
                else "${(state.totalCount - state.sentCount).coerceAtLeast(0)} of ${state.totalCount} messages left today",
                color = Color(0xFF737373),
                fontSize = 13.sp,
                fontFamily = appFontFamily
            )
            Spacer(Modifier.height(8.dp))
            // The box grows up to four lines, then scrolls inside itself.
            OutlinedTextField(
                value = message,
                onValueChange = { message = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = ComposableSingletonsChatsTabKt.messagePlaceholder,
                textStyle = TextStyle(fontSize = 16.sp, fontFamily = appFontFamily),
                shape = RoundedCornerShape(12.dp),
                maxLines = 4
            )
            Spacer(Modifier.height(10.dp))
            // The typed text is passed as is; any check for empty text or the quota is left to
            // sendNearbyMessage.
            Button(
                onClick = { viewModel.sendNearbyMessage(message) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = darkBlue),
                content = ComposableSingletonsChatsTabKt.sendToNearbyLabel
            )
        }
    }
}

/** One nearby shopper: picture, name, last message, its time and the unread count. */
@Composable
fun ChatUserRow(user: ChatUser, onClick: () -> Unit) {
    // The whole row is one click target, with a white background so the red delete layer stays
    // hidden until the row is swiped.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank profile URL is passed as null instead of being loaded as a request.
        AsyncImage(
            model = user.profile.ifBlank { null },
            contentDescription = "Profile Image",
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.ic_placeholder),
            error = painterResource(R.drawable.ic_placeholder),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = user.userName,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            Text(
                text = user.lastMessage,
                color = Color(0xFF737373),
                fontSize = 13.sp,
                fontFamily = appFontFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The time is shown only when lastMessageTime is not blank, and toShortTime formats
            // it.
            if (user.lastMessageTime.isNotBlank()) {
                Text(
                    text = user.lastMessageTime.toShortTime(),
                    color = Color(0xFF737373),
                    fontSize = 11.sp,
                    fontFamily = appFontFamily
                )
            }
            // The unread badge appears only for counts above zero.
            if (user.messageCount > 0) {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(brandBlue, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = user.messageCount.toString(),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontFamily = appFontFamily
                    )
                }
            }
        }
    }
}

/** Uncovered by an end-to-start swipe: red rounded box with the delete icon at its end. */
@Composable
private fun DeleteChatBackground() {
    // Fills the row's area with the icon aligned to the end, the side a right-to-left swipe
    // uncovers.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Red, RoundedCornerShape(8.dp))
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Icon(imageVector = Icons.Filled.Delete, contentDescription = "Delete Chat", tint = Color.White)
    }
}

/** Asks the user to allow location in the app's settings. */
@Composable
fun LocationPermissionDialog(onDismiss: () -> Unit, onOpenSettings: () -> Unit) {
    // Tapping outside or pressing back calls onDismiss, the same as Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onOpenSettings, content = ComposableSingletonsChatsTabKt.openSettingsLabel)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsChatsTabKt.permissionCancelLabel)
        },
        title = ComposableSingletonsChatsTabKt.permissionTitle,
        text = ComposableSingletonsChatsTabKt.permissionText,
        containerColor = Color.White
    )
}

/** Asks the user to switch location services (GPS) on. */
@Composable
fun EnableLocationDialog(onDismiss: () -> Unit, onEnable: () -> Unit) {
    // Dismissing works as in the permission dialog: outside taps and back behave like Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onEnable, content = ComposableSingletonsChatsTabKt.enableLabel)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsChatsTabKt.enableLocationCancelLabel)
        },
        title = ComposableSingletonsChatsTabKt.enableLocationTitle,
        text = ComposableSingletonsChatsTabKt.enableLocationText,
        containerColor = Color.White
    )
}

@Preview(showBackground = true)
@Composable
private fun ChatUserRowsPreview(@PreviewParameter(ChatUserPreviewProvider::class) users: List<ChatUser>) {
    // Draws one row for each user from the provider's list, with clicks that do nothing.
    Column { users.forEach { ChatUserRow(it) {} } }
}

@Preview
@Composable
private fun LocationPermissionDialogPreview() {
    // Renders the shared preview content for the permission dialog.
    ComposableSingletonsChatsTabKt.locationPermissionDialogPreview()
}

@Preview
@Composable
private fun EnableLocationDialogPreview() {
    // Renders the shared preview content for the enable-location dialog.
    ComposableSingletonsChatsTabKt.enableLocationDialogPreview()
}
