/*
 * Renders a single chat conversation with a message list, a text composer, and flows for reporting
 * or blocking the other user. ChatDetailScreen collects state from three view models (session,
 * chat, and report/block) and reacts to each UIState change in keyed effects: these show a
 * snackbar, reset the state, and leave the screen after a successful block. While the screen is
 * resumed, it registers its room with ChatSessionManager. The header's more button opens an
 * options sheet, which leads either to a block confirmation or to a report form filled from
 * reportReasonsState. ChatInput keeps the draft text itself and hands trimmed text to the chat
 * view model's sendMessage.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.responseModel.ReportingData
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.BlockUserBottomSheet
import com.briroza.share.app.utils.ChatSessionManager
import com.briroza.share.app.utils.ConfirmationBottomSheet
import com.briroza.share.app.utils.Logger
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.viewModels.ChatDetailViewModel
import com.briroza.share.app.viewModels.ReportBlockViewModel
import com.briroza.share.app.viewModels.SessionViewModel

/**
 * Every parameter except navController has a default, so the screen can be built with an empty
 * room, empty name and profile, and user id 0, as the preview does. The three view models come
 * from Hilt unless a caller passes them in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatDetailScreen(
    roomID: String = "",
    name: String = "",
    profile: String = "",
    otherUserId : Int = 0,
    navController: NavController,
    sessionViewModel: SessionViewModel = hiltViewModel(),
    viewModel: ChatDetailViewModel = hiltViewModel(),
    blockReportViewModel: ReportBlockViewModel = hiltViewModel()
) {


    // Opens the options menu. Each menu row closes it before raising one of the two flags below,
    // so the menu and the sheet it leads to are never requested together.
    var showSheet by remember {
        mutableStateOf(false)
    }
    // Drives ConfirmationBottomSheet, which stays composed all the time and only appears while
    // this is true.
    var showBlockConfirm by remember {
        mutableStateOf(false)
    }

    // Drives the report sheet, which is likewise always composed and gated by this flag.
    var showReportUser by remember {
        mutableStateOf(false)
    }



    // Passed on as the State object itself, not its value, to every message row.
    val userSessionState = sessionViewModel.userSessionData.collectAsStateWithLifecycle()

    val sheetState = rememberModalBottomSheetState()
    // Supplies isLoading for the progress dialog, isSending for the composer, and error for the
    // snackbar handler.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val actionState = blockReportViewModel.actionState.collectAsStateWithLifecycle()

    // Holds the result of a report submission, kept apart from actionState so that a report does
    // not trigger the pop-back that a block does.
    val actionUserReportedState = blockReportViewModel.actionUserReportedState.collectAsStateWithLifecycle()

    // On success, its reason list is copied into reportList below.
    val reportReasonsState = blockReportViewModel.reportReasonsState.collectAsStateWithLifecycle()


    // Read straight from the view model rather than collected. The auto-scroll effect is keyed on
    // its size, so it reruns only when the message count changes, not when a message is edited in
    // place.
    val messages = viewModel.messages
    val listState = rememberLazyListState()


    // A snapshot list, so BlockUserBottomSheet recomposes when the reasons arrive. It survives
    // recomposition but is rebuilt empty if the screen leaves composition.
    val reportList = remember {
        mutableStateListOf<ReportingData>()
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Mark this room as the active chat while the screen is resumed.
    DisposableEffect(lifecycleOwner, roomID) {
        // Only resume, pause and stop change the active room. Other events are ignored, so start
        // and create leave it untouched.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> ChatSessionManager.setCurrentActiveRoomId(roomID)
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> ChatSessionManager.setCurrentActiveRoomId(null)
                else -> Unit
            }
        }
        // A Lifecycle observer added late is brought up to the owner's current state, so if the
        // screen is already resumed, ON_RESUME fires at once and the room becomes active without
        // waiting for the next resume.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Leaving the screen removes the observer and clears the active room.
        RoomObserverDisposable(lifecycleOwner, observer)
    }

    /* ---------- AUTO SCROLL CORE ---------- */
    LaunchedEffect(messages.size) {
        // The list's layout info still describes the frame before the new messages, so the index
        // compared here is where the user was before the count changed.
        if (messages.isNotEmpty()) {
            // Returns -1 when nothing has been laid out yet, for example on the first load.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            val totalItems = messages.size

            // Animate only when the user was within about three rows of the end. Traced: with 20
            // messages and last visible index 17, 17 >= 16, so it animates to 19. With 50 messages
            // on a fresh list, -1 >= 46 fails, so it jumps. With 3 messages, -1 >= -1 holds, so it
            // animates.
            if (lastVisibleItem >= totalItems - 4) { // If close to bottom
                listState.animateScrollToItem(totalItems - 1)
            } else {
                // A far jump is done instantly, so a long backlog or a first load does not animate
                // through every row.
                listState.scrollToItem(totalItems - 1)
            }
        }
    }

    /* ---------- ACTION STATE HANDLER ---------- */
    LaunchedEffect(actionState.value::class) {
        // The effect is keyed on the state's class, not its value, so it reruns only when the type
        // changes, for example Loading to Success. Resetting after each outcome lets the next
        // Success start it again.
        when (val state = actionState.value) {
            is UIState.Success -> {
                AppSnackBarController.show(state.data.message)
                blockReportViewModel.resetActionState()
                // A successful block closes the chat, after the snackbar and reset have been
                // issued.
                navController.popBackStack()
            }

            is UIState.Failure -> {
                // On failure the user stays on the screen. A missing throwable or message falls
                // back to the fixed text.
                AppSnackBarController.show(
                    state.throwable?.message ?: "Something went wrong"
                )
                blockReportViewModel.resetActionState()
            }

            else -> Unit
        }
    }
    // Report reasons
    LaunchedEffect(reportReasonsState.value::class) {
        when (val state = reportReasonsState.value) {
            is UIState.Success -> {
                // Clearing first makes a second delivery replace the options instead of appending
                // duplicates.
                reportList.clear()
                reportList.addAll(state.data.data)
                Logger.e("OptionsList 1-----> ${reportList}")

                blockReportViewModel.resetReportReasonsState()
            }

            is UIState.Failure -> {
                AppSnackBarController.show(
                    state.throwable?.message ?: "Something went wrong"
                )
                blockReportViewModel.resetReportReasonsState()
            }

            else -> Unit
        }
    }

    // Handles report results. Unlike the block handler above, success only shows the message and
    // keeps the chat open.
    LaunchedEffect(actionUserReportedState.value::class) {
        when (val state = actionUserReportedState.value) {
            is UIState.Success -> {
                AppSnackBarController.show(
                    state.data.message
                )
                blockReportViewModel.resetActionState()
            }

            is UIState.Failure -> {
                AppSnackBarController.show(
                    state.throwable?.message ?: "Something went wrong"
                )
                blockReportViewModel.resetActionState()
            }

            else -> Unit
        }
    }

    // The dialog stays up while the chat is loading or while either a block or a report request is
    // in flight.
    ProgressDialog(uiState.value.isLoading  || actionState.value is UIState.Loading || actionUserReportedState.value is UIState.Loading, false)

    /* ---------- ERROR HANDLER ---------- */
    uiState.value.error?.let { error ->
        LaunchedEffect(error) {
            // The effect is keyed on the error text, so a recomposition that still holds the same
            // error does not show it twice before clearError runs.
            AppSnackBarController.show(error)
            viewModel.clearError()
        }
    }

    /* ---------- UI ---------- */
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Header, divider, weighted message area and composer stack top to bottom. The weight on
        // the message Box gives it all the leftover height, which keeps the input pinned at the
        // bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 20.dp)
        ) {

            // The trailing lambda is onMoreClick, the only way the options sheet is opened.
            ChatDetailHeader(navController, name, profile) {
                showSheet = true
            }

            // The colour's alpha byte is very low, so the divider is a faint grey line.
            HorizontalDivider(
                thickness = 1.5.dp,
                color = Color(0x08000000)
            )

            /* ---------- MESSAGES LIST ---------- */
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {

                // Rows are keyed by chat_id so each one keeps its identity and scroll position as
                // messages are appended. Each row also gets its index and the full list.
                itemsIndexed(
                    items = messages,
                    key = { _, item -> item.chat_id ?: 0 }
                ) { index,item ->
                    ChatMessageItem(index,item,messages,userSessionState)

                }
            }

                // Drawn inside the same Box as the LazyColumn, so it is centred over the empty
                // list area rather than pushing the input down.
                if (messages.isEmpty()) {
                    Text(
                        text = stringResource(R.string.no_messages_yet),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFF999999),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                    )
                }
            }

            /* ---------- INPUT ---------- */
            ChatInput(
                isSending = uiState.value.isSending,
                onSend = { viewModel.sendMessage(it) }
            )
        }
    }



    // Composed only while showSheet is true. A swipe or a tap outside calls onDismissRequest,
    // which clears the flag.
    if (showSheet){
        ModalBottomSheet(
            onDismissRequest = { showSheet = false},
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {

            Column(modifier = Modifier.padding(horizontal = 25.dp, vertical = 10.dp)) {

                // The clickable has its own interaction source and a null indication, so tapping
                // the row runs the action without a ripple. Closing the menu before raising
                // showReportUser keeps both sheets from opening at once.
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable(interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }, indication = null) {
                    showSheet = false
                    showReportUser = true
                }, verticalAlignment = Alignment.Top) {
                    Icon(
                        painter = painterResource(R.drawable.ic_report_q),
                        contentDescription = stringResource(R.string.report)
                    )
                    Spacer(Modifier.width(15.dp))
                    Text(
                        text = stringResource(R.string.report),
                        color = Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                        modifier = Modifier.padding(top = 3.dp),
                    )
                }

                Spacer(Modifier.height(5.dp))
                // Same pattern as the report row, but it hands off to the block confirmation.
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp).clickable(interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }, indication = null) {
                    showSheet = false
                    showBlockConfirm = true
                }, verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.ic_block_r),
                        contentDescription = stringResource(R.string.block)
                    )
                    Spacer(Modifier.width(15.dp))
                    Text(
                        text = stringResource(R.string.block),
                        color = Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                        modifier = Modifier.padding(top = 3.dp),
                    )
                }

            }
        }
    }

    // Confirming hides the sheet and then starts the block. The outcome returns through
    // actionState, whose success branch pops this screen.
    ConfirmationBottomSheet(
        show = showBlockConfirm,
        icon = painterResource(R.drawable.ic_blocked_sheet),
        title = stringResource(R.string.block_user),
        description = stringResource(
            R.string.are_you_sure_you_want_to_block_this_user_they_will_no_longer_be_able_to_contact_you
        ),
        positiveText = stringResource(R.string.block),
        positiveColor = Color(0xFF0272CF),
        onConfirm = {
            showBlockConfirm = false
            blockReportViewModel.onBlockClick()
        },
        onDismiss = {
            showBlockConfirm = false
        }
    )

    // The options list is the reportList filled by the reasons effect, so the sheet shows no
    // options until that state has succeeded once.
    BlockUserBottomSheet(
        show = showReportUser,
        title = stringResource(R.string.report_user),
        options = reportList,
        submitText = stringResource(R.string.submit),
        onSubmit = { selectedOption: Int?, otherText: String ->
            blockReportViewModel.onReportClick(
                userIdReported = otherUserId.toString(),
                reportType =  selectedOption?.toString() ?: "",
                otherReportText = otherText

            )
            showReportUser = false
        },
        onDismiss = {
            showReportUser = false
        }
    )

}



/**
 * Emits two spacers and a box as siblings, not wrapped in a layout, so whether they stack
 * vertically depends on the caller's layout.
 */
@Composable
fun DateHeader(text: String) {
    Spacer(modifier = Modifier.height(12.dp))
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.Gray,
            fontSize = 12.sp
        )
    }
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * The back icon pops the nav stack directly, and the more button only forwards to onMoreClick,
 * leaving what it opens to the caller.
 */
@Composable
fun ChatDetailHeader(navController: NavController, name: String, profile : String, onMoreClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "Back",
            modifier = Modifier.clickable {
                navController.popBackStack()
            })

        Spacer(Modifier.width(7.dp))

        // The same placeholder drawable is used while loading and on error, so an empty or
        // unreachable profile URL looks the same as one still loading.
        AsyncImage(
            model = profile,
            contentDescription = "Profile Image",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.ic_placeholder),
            error = painterResource(R.drawable.ic_placeholder),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(16.dp))

        /* NAME */
        Text(
            text = name,
            color = Color.Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
        )

        // The weighted spacer takes all free width, pushing the more button to the far end
        // whatever the name's length.
        Spacer(modifier = Modifier.weight(1f))

        /* MORE ICON */
        IconButton(onClick = onMoreClick) {
            Icon(Icons.Default.MoreVert, "More Options")
        }
    }
}


/**
 * Incoming bubble. The 50 dp end padding stops it from spanning the full width, and the square
 * bottom-start corner forms a tail on the left.
 */
@Composable
fun LeftChatBubble(message: String, time: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, end = 50.dp, top = 10.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = Color(0xFFC8E7FF),
                    shape = RoundedCornerShape(
                        topStart = 12.dp, topEnd = 12.dp,
                        bottomStart = 0.dp, bottomEnd = 12.dp
                    )
                )
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Column {
                Text(
                    text = message,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    modifier = Modifier.padding(end = 12.dp),
                    lineHeight = 13.sp,
                )
                // The timestamp is right-aligned inside the bubble, so it sits under the end of
                // the message text.
                Text(
                    text = time,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    color = Color(0xFF7C7C7C),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 3.dp)
                )
            }
        }
    }
}

/**
 * Mirror of LeftChatBubble: 50 dp start padding, alignment to the end, a grey fill, and the square
 * corner at bottom-end.
 */
@Composable
fun RightChatBubble(message: String, time: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 50.dp, end = 0.dp, top = 10.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.End
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = Color(0xFFF6F6F6),
                    shape = RoundedCornerShape(
                        topStart = 12.dp, topEnd = 12.dp,
                        bottomStart = 12.dp, bottomEnd = 0.dp
                    )
                )
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Column(

            ) {
                Text(
                    text = message,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    modifier = Modifier.padding(end = 12.dp),
                    lineHeight = 13.sp,

                )
                Text(
                    text = time,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    color = Color(0xFF7C7C7C),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 3.dp)
                )
            }
        }
    }
}

/**
 * The draft lives in local remembered state. The parent only learns of text when a send succeeds
 * and otherwise controls nothing but isSending.
 */
@Composable
fun ChatInput(
    isSending: Boolean,
    onSend: (String) -> Unit,
    modifier: Modifier = Modifier
){
    var text by remember {
        mutableStateOf("")
    }

    // imePadding lifts the row above the on-screen keyboard while it is open.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .imePadding()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier
                .weight(1f)
                .border(
                    1.dp,
                    Color(0xFFE7E7E7),
                    RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Grows up to four lines before the text scrolls inside the field.
            BasicTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth(),
                maxLines = 4,
                decorationBox = { innerTextField ->
                    if (text.isEmpty()) {
                        // The hint is drawn only while the draft is empty. It comes before
                        // innerTextField, so the editable field and its cursor render on top of
                        // it.
                        Text(
                            text = "Type something...",
                            color = Color(0xFF999999),
                            fontSize = 16.sp,
                            style = TextStyle(
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                    }
                    innerTextField()
                }
            )
        }

        Spacer(Modifier.width(12.dp))

        // Sending trims the draft, ignores blank input, and clears the field only after onSend is
        // called. For example, "  hi  " sends "hi", while "   " does nothing and keeps the field
        // as typed.
        IconButton(
            onClick = {
                val trimmed = text.trim()
                if (trimmed.isBlank()) return@IconButton
                onSend(trimmed)
                text = ""
            },
            enabled = !isSending
        ) {
            // While a send is in flight the button is disabled and the spinner replaces the send
            // icon, which blocks a second tap from sending again.
            if (isSending) {
                CircularProgressIndicator(modifier = Modifier.size(28.dp),
                    color = darkBlue)
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_send),
                    contentDescription = "Send",
                    modifier = Modifier
                        .size(33.dp)
                )
            }
        }
    }
}

/**
 * Renders the screen with only a NavController built from the preview context. Every other
 * argument keeps its default.
 */
@Preview(showBackground = true, showSystemUi = true, device = "id:pixel_8")
@Composable
fun ChatDetailScreenPreview() {
    val context = LocalContext.current
    ChatDetailScreen(
     navController = NavController(context)
    )
}
