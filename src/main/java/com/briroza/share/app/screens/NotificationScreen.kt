/*
 * Shows the user's notifications as a list whose rows can be deleted by swiping from end to start.
 * NotificationScreen collects two state flows from NotificationViewModel. Whenever the load result
 * turns to Success, it refills a local list. A delete Success shows a snackbar, and a progress
 * dialog is visible while either flow is Loading. Each row's swipe callback removes the item from
 * the local list and asks the view model to delete it on the server. NotificationItem draws one
 * row: an icon, the title, the message and the relative creation time.
 */
package com.briroza.share.app.screens

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.responseModel.UserNotificationData
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.utils.toRelativeDateTime
import com.briroza.share.app.viewModels.NotificationViewModel

/**
 * The view model comes from hiltViewModel(), scoped to the nearest ViewModelStoreOwner.
 * onBackClick is called only from the back arrow in the header.
 */
@Composable
fun NotificationScreen(
    onBackClick: () -> Unit,
    viewModel: NotificationViewModel = hiltViewModel()
) {
    val notificationState by viewModel.notificationState.collectAsState()
    // Held in remember, the list survives recomposition but not leaving the composition. Because
    // it is a snapshot state list, a remove() in the swipe callback recomposes the LazyColumn at
    // once, without waiting for the server.
    val notificationList = remember { mutableStateListOf<UserNotificationData>() }
    val deleteState by viewModel.deleteState.collectAsState()

    // The dialog is visible while either the initial load or any delete request is in the Loading
    // state.
    ProgressDialog(
        notificationState is UIState.Loading || deleteState is UIState.Loading,
        false
    )

    // The effect restarts only when deleteState changes. A StateFlow skips a value equal to its
    // current one, so a second Success that compares equal to the first would not show the
    // snackbar again.
    LaunchedEffect(deleteState) {
        if (deleteState is UIState.Success) {
            // The generic argument is erased at runtime, so this cast checks only that the state
            // is Success. The element type is checked only when data.message is read.
            val data = deleteState as UIState.Success<CommonModel>
            AppSnackBarController.show(data.data.message, successGreen)
        }
    }

    // Each Success replaces the whole list with clear followed by addAll. Loading and other
    // non-Success states leave the last list on screen. So a failed reload still shows the earlier
    // items, and a reload after a swipe can bring a removed row back.
    LaunchedEffect(notificationState) {
        if (notificationState is UIState.Success) {
            val data = (notificationState as UIState.Success).data
            notificationList.clear()
            notificationList.addAll(data)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, top = 5.dp, end = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = Color.Black
                )
            }
            Text(
                text = "Notifications",
                modifier = Modifier.padding(start = 8.dp),
                color = Color.Black,
                fontSize = 21.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
        // An empty list covers several cases: nothing has loaded yet, the load returned zero
        // items, or every row has been swiped away. During the first load this text sits under the
        // progress dialog.
        if (notificationList.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "No Notifications yet",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Rows are keyed by id, and 0 is used when id is null. The remembered onDismiss
                // and swipe state therefore follow the item, not its position, when a row above is
                // removed.
                items(notificationList,
                    key = { it.id ?: 0 }) { data ->
                    val onDismiss = remember(viewModel, data) {
                        // Only the EndToStart target is accepted, by returning true. Every other
                        // target returns false, so the swipe state refuses it and keeps its
                        // current value.
                        return@remember { value: SwipeToDismissBoxValue ->
                            when (value) {
                                SwipeToDismissBoxValue.EndToStart -> {
                                    // The swipe state asks this more than once per swipe (drag end,
                                    // settle, animation): only the first call, which still finds the
                                    // row, sends the delete. The id is sent as text; a null id becomes
                                    // the string "null". Removed locally as the request is made, not
                                    // after deleteState reports Success. A later notificationState
                                    // Success would overwrite this list.
                                    if (notificationList.remove(data)) viewModel.deleteNotification(data.id.toString())
                                    true
                                }

                                else -> false
                            }
                        }
                    }
                    // The state is created inside the keyed item, so it belongs to this
                    // notification's key and is dropped when the row leaves the list.
                    val dismissState = rememberSwipeToDismissBoxState(
                        confirmValueChange = onDismiss
                    )
                    // Only end-to-start dismissal is enabled, which matches the single branch that
                    // onDismiss accepts.
                    SwipeToDismissBox(
                        state = dismissState,
                        modifier = Modifier.padding(vertical = 1.dp),
                        enableDismissFromStartToEnd = false,
                        enableDismissFromEndToStart = true,
                        backgroundContent = {
                            val color by animateColorAsState(
                                when (dismissState.targetValue) {
                                    // Both branches give the same colour, so the background colour
                                    // does not change during a swipe. Only the icon scale reacts
                                    // to the target.
                                    SwipeToDismissBoxValue.EndToStart -> Color(0x33F55B5B)
                                    else -> Color(0x33F55B5B)
                                },
                                label = "background color"
                            )
                            val scale by animateFloatAsState(
                                if (dismissState.targetValue == SwipeToDismissBoxValue.EndToStart) 1.2f else 0.8f,
                                label = "scale"
                            )
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color)
                                    .padding(horizontal = 20.dp),
                                contentAlignment = Alignment.CenterEnd
                            ) {
                                // The icon animates to scale 1.2 once the swipe target becomes
                                // EndToStart, and to 0.8 otherwise. Dragging back before the
                                // threshold shrinks it again.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_delete),
                                    contentDescription = "Delete Icon",
                                    modifier = Modifier.scale(scale)
                                )
                            }
                        }
                    ) {
                        // The swipeable foreground is the plain row; the delete background shows
                        // through only where the row has been dragged away.
                        NotificationItem(data)
                    }
                }
            }
        }

    }

}

/**
 * A null title, message or creation date shows as empty text rather than being left out. The row
 * keeps its spacers and height either way.
 */
@Composable
fun NotificationItem(notification: UserNotificationData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = 22.dp,
                top = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_reminder),
            contentDescription = "Notification Icon",
            modifier = Modifier
                .size(44.dp)
                .padding(top = 5.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the 44dp icon and the 16dp
        // gap. Long titles and messages therefore wrap instead of running off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = notification.title ?: "",
                modifier = Modifier.padding(end = 22.dp),
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = notification.message ?: "",
                modifier = Modifier.padding(end = 22.dp),
                color = Color(0xFF686868),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
            Spacer(modifier = Modifier.height(2.dp))
            // created_at goes through toRelativeDateTime, and the result is turned into text with
            // toString(). The text is empty when either the date or that result is null.
            Text(
                text = notification.created_at?.toRelativeDateTime()?.toString() ?: "",
                color = Color(0xFF6A7282),
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
            // The divider sits inside the text column, so it starts under the text rather than
            // under the icon, 11dp below the time.
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = 11.dp),
                thickness = 1.dp,
                color = Color(0x127C7C7C)
            )
        }
    }
}

/**
 * Wraps the screen in the app theme with a back action that does nothing. The view model still
 * comes from the default hiltViewModel() argument.
 */
@Preview
@Composable
fun NotificationScreenPreview() {
    CouponShareTheme {
        NotificationScreen(onBackClick = {})
    }
}
