/*
 * Runs the signed-in home area: an inner navigation graph with its own controller, a bottom bar
 * shown only on the four tab screens, and routing of push-notification intents into that graph.
 * HomeWithBottomNav creates the inner controller and builds the NavHost. Every destination except
 * ProfileTab gets only that inner controller, and ProfileTab also receives the outer one.
 * handlePushIntent runs for the activity's current intent once the graph has a back-stack entry,
 * and for each later intent delivered to the activity. It clears its flag after routing, so later
 * runs skip an intent that has already been handled.
 */
package com.briroza.share.app.screens

import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.util.Consumer
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.CustomNotificationsModel
import com.briroza.share.app.routes.About
import com.briroza.share.app.routes.AddCard
import com.briroza.share.app.routes.Blocked
import com.briroza.share.app.routes.ChangePassword
import com.briroza.share.app.routes.Chat
import com.briroza.share.app.routes.ChatDetail
import com.briroza.share.app.routes.EditProfile
import com.briroza.share.app.routes.FreePlan
import com.briroza.share.app.routes.HelpCenter
import com.briroza.share.app.routes.ManageSubscription
import com.briroza.share.app.routes.Notification
import com.briroza.share.app.routes.PaymentMethod
import com.briroza.share.app.routes.Profile
import com.briroza.share.app.routes.Referral
import com.briroza.share.app.routes.Reports
import com.briroza.share.app.routes.Subscription
import com.briroza.share.app.routes.WatchAds
import com.briroza.share.app.routes.WebView
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.bottomBlue
import com.briroza.share.app.ui.theme.bottomGrey

/**
 * The passed navController reaches no destination except ProfileTab, as rootNavController; tab
 * switches, detail screens and push routing all use the inner controller created below.
 */
@Composable
fun HomeWithBottomNav(
    navController: NavHostController
) {
    // This controller is separate from the outer one, so pops and saved tab stacks here never
    // touch the outer back stack.
    val localNavController = rememberNavController()
    // The safe cast yields null when the host is not a ComponentActivity; both effects then skip
    // push handling through their ?. calls.
    val activity = LocalActivity.current as? ComponentActivity

    // Reading the entry as state recomposes on every navigation, which drives both the bar's
    // visibility and which tab shows as selected.
    val backStackEntry by localNavController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination

    // Keyed on the entry, this re-runs after every navigation; the null check waits until NavHost
    // has set its graph and produced the first entry before any navigate call. Because it re-runs,
    // the same launch intent is seen again each time, and only the flag removed in
    // handlePushIntent stops it from routing twice.
    LaunchedEffect(backStackEntry, activity) {
        if (backStackEntry == null) return@LaunchedEffect
        activity?.intent?.let { intent ->
            handlePushIntent(intent, localNavController)
        }
    }
    // Covers intents delivered to an already running activity. The same listener instance is
    // removed on dispose, so a disposed screen stops routing into its controller.
    DisposableEffect(activity) {
        val listener = Consumer<Intent> { newIntent ->
            handlePushIntent(newIntent, localNavController)
        }
        activity?.addOnNewIntentListener(listener)
        onDispose { activity?.removeOnNewIntentListener(listener) }
    }
    // Built once per composition; the list order is the left-to-right order of the bar.
    val bottomNavItems = remember {
        listOf(
            BottomNavItem(
                route = Chat,
                title = "Chats",
                iconResId = R.drawable.ic_chat_tab,
                unselectedIconColor = bottomGrey,
                selectedIconColor = bottomBlue,
                selectedTextColor = bottomBlue,
                unselectedTextColor = bottomGrey,
            ),
            BottomNavItem(
                route = WatchAds,
                title = "Watch Ads",
                iconResId = R.drawable.ic_ads,
                unselectedIconColor = bottomGrey,
                selectedIconColor = bottomBlue,
                selectedTextColor = bottomBlue,
                unselectedTextColor = bottomGrey
            ),
            BottomNavItem(
                route = About,
                title = "About",
                iconResId = R.drawable.ic_about,
                unselectedIconColor = bottomGrey,
                selectedIconColor = bottomBlue,
                selectedTextColor = bottomBlue,
                unselectedTextColor = bottomGrey,
            ),
            BottomNavItem(
                route = Profile,
                title = "Account",
                iconResId = R.drawable.ic_profile,
                unselectedIconColor = bottomGrey,
                selectedIconColor = bottomBlue,
                selectedTextColor = bottomBlue,
                unselectedTextColor = bottomGrey,
            )
        )
    }

    // A tab matches only when the destination's route string equals the route class's qualified
    // name. On Notification or ChatDetail no tab matches, so the whole bar, divider included, is
    // hidden.
    val isBottomNavDestination = bottomNavItems.any {
        it.route::class.qualifiedName == currentDestination?.route
    }

    Scaffold(
        bottomBar = {
            if (isBottomNavDestination) {
                // The divider sits above the bar to separate it from the content.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HorizontalDivider(
                        thickness = 0.8.dp,
                        color = Color(0xFFE0E0E0)
                    )

                    NavigationBar(
                        containerColor = Color.White
                    ) {
                        // Each item uses the same qualified-name comparison as above to decide its
                        // selected tint.
                        bottomNavItems.forEach { item ->
                            val routeString = item.route::class.qualifiedName
                            val selected = routeString == currentDestination?.route
                            NavigationBarItem(
                                selected = selected,
                                onClick = {
                                    localNavController.navigate(item.route) {
                                        // Popping to the start destination (Chat) with saveState
                                        // stores whatever sits above it. For example, from Profile
                                        // then Reports, tapping Chats pops and saves that stack,
                                        // and tapping Account later brings Reports back through
                                        // restoreState.
                                        popUpTo(localNavController.graph.findStartDestination().id) {
                                            saveState = true
                                        }
                                        // Tapping the tab already shown does not push a second
                                        // copy of it.
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                },
                                icon = {
                                    Icon(
                                        painter = painterResource(id = item.iconResId),
                                        contentDescription = item.title,
                                        modifier = Modifier.size(22.dp),
                                        tint = if (selected) item.selectedIconColor else item.unselectedIconColor
                                    )
                                },
                                label = {
                                    Text(
                                        text = item.title,
                                        fontSize = 12.sp,
                                        fontFamily = appFontFamily,
                                        fontWeight = FontWeight.Normal
                                    )
                                },
                                colors = NavigationBarItemDefaults.colors(
                                    selectedTextColor = item.selectedTextColor,
                                    indicatorColor = Color.Transparent,
                                    unselectedTextColor = item.unselectedTextColor
                                )
                            )
                        }
                    }
                }
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = localNavController,
            startDestination = Chat
        ) {
            // Chat is the start destination, so it stays at the bottom of the stack that tab
            // switches pop back to.
            composable<Chat> {
                ChatsTab(
                    onNotificationClick = {
                        localNavController.navigate(Notification)
                    },
                    localNavController = localNavController
                )
            }

            composable<WatchAds> { WatchAdsTab() }
            composable<About> { AboutTab() }
            // This is the only destination given the outer controller alongside the inner one.
            composable<Profile> {
                ProfileTab(
                    onHelpCenterClick = {
                        localNavController.navigate(HelpCenter)
                    },
                    onBlockedClick = {
                        localNavController.navigate(Blocked)
                    },
                    onReportsClick = {
                        localNavController.navigate(Reports)
                    },
                    onManageSubscriptionClick = {
                        localNavController.navigate(ManageSubscription)
                    },
                    onReferFriendClick = {
                        localNavController.navigate(Referral)
                    },
                    localNavController = localNavController,
                    rootNavController = navController
                )
            }

            // Reached from ChatsTab and from a push of type 1; back simply pops the inner stack.
            composable<Notification> {
                NotificationScreen(
                    onBackClick = {
                        localNavController.popBackStack()
                    }
                )
            }
            composable<Referral> {
                ReferFriendScreen(
                    localNavController = localNavController
                )
            }
            composable<Reports> {
                ReportsScreen(
                    localNavController = localNavController
                )
            }
            composable<HelpCenter> {
                HelpCenterScreen(
                    localNavController = localNavController
                )
            }
            composable<Blocked> {
                BlockedUsersScreen(
                    localNavController = localNavController
                )
            }
            composable<Subscription> {
                SubscriptionScreen(
                    navController = localNavController
                )
            }
            composable<ManageSubscription> {
                ManageSubscriptionScreen(
                    navController = localNavController
                )
            }
            composable<ChangePassword> {
                ChangePasswordScreen(
                    localNavController = localNavController
                )
            }
            composable<EditProfile> {
                EditProfileScreen(
                    navController = localNavController
                )
            }
            // toRoute rebuilds the typed ChatDetail arguments from the entry; a push of type 2
            // navigates here with fallback values filled in.
            composable<ChatDetail> { backStackEntry ->
                val args = backStackEntry.toRoute<ChatDetail>()
                ChatDetailScreen(
                    roomID = args.roomId,
                    name = args.name,
                    profile = args.profile,
                    otherUserId = args.otherUserId,
                    navController = localNavController
                )
            }
            // Only the title is read from the route; back pops the inner stack.
            composable<WebView> { backStackEntry ->
                val args = backStackEntry.toRoute<WebView>()
                WebViewScreen(
                    title = args.title,
                    onNavigateBack = { localNavController.popBackStack() }
                )
            }
            // The plan type travels as a route argument into the payment screen.
            composable<PaymentMethod> { backStackEntry ->
                val args = backStackEntry.toRoute<PaymentMethod>()
                PaymentMethodScreen(
                    planType = args.planType,
                    navController = localNavController
                )
            }
            composable<AddCard> {
                AddNewCard(navController = localNavController)
            }
            composable<FreePlan> {
                FreePlanScreen(
                    navController = localNavController
                )
            }
        }
    }
}

/**
 * Renders inside the app theme with a fresh outer controller, which only ProfileTab would use.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun BottomNavScreen() {
    CouponShareTheme {
        HomeWithBottomNav(
            navController = rememberNavController()
        )
    }
}

/**
 * Routing happens only when the intent carries the fromPush flag, and the flag is removed
 * afterwards whatever type was found.
 */
private fun handlePushIntent(intent: Intent, navController: NavHostController) {
    // The default is false, so an intent without the flag, or one already handled, does nothing.
    if (intent.getBooleanExtra("fromPush", false)) {
        val data: CustomNotificationsModel? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "notification_data",
                    CustomNotificationsModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("notification_data") as? CustomNotificationsModel
            }

        val notificationData = data?.notificationData
        // With no payload the type is null, so no branch below matches and nothing is navigated,
        // though the flag is still removed.
        val typeInt = data?.notificationData?.type

        when (typeInt) {
            2 -> {
                // Missing fields fall back so a ChatDetail can always be built. For example, a
                // type-2 payload with only room_id "r1" gives ChatDetail("r1", "User", "", 0).
                val roomId = notificationData?.room_id ?: ""
                val name   = notificationData?.username ?: "User"
                val image  = notificationData?.profile ?: ""
                val userId = notificationData?.user_id ?: 0

                navController.navigate(ChatDetail(roomId, name, image, userId))
            }
            // Any type other than 1 or 2 is ignored.
            1 -> {
                navController.navigate(Notification)
            }
        }

        // prevent handling the same push intent again
        intent.removeExtra("fromPush")
    }
}
