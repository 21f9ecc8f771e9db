/*
 * Builds the Watch Ads tab in Jetpack Compose. After a short startup delay it reads the user
 * session and shows either an animated premium notice or the rewarded-ad screen. The ad screen
 * reads WatchAdsViewModel's UI state and keeps the loaded RewardedAd in local Compose state. It
 * loads an ad through standardAdsSectionLoadAd when it first appears, and again after each shown
 * ad is dismissed or fails to show. An earned reward calls claimReward, and the view model's
 * reward and error flags become a toast or snackbar and are then cleared. The lower composables
 * hold no state: they take counters and flags and work out button text, colour and enabled state
 * from them.
 */
package com.briroza.share.app.screens

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.buttonGrey
import com.briroza.share.app.ui.theme.darkBlue2
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.Logger
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.utils.loadRewardedAd
import com.briroza.share.app.viewModels.SessionViewModel
import com.briroza.share.app.viewModels.WatchAdsUiState
import com.briroza.share.app.viewModels.WatchAdsViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.delay

/**
 * Chooses between the premium section and the ad section. Both view models default to
 * hiltViewModel(), so callers such as the preview can pass no arguments.
 */
@Composable
fun WatchAdsTab(
    viewModel: WatchAdsViewModel = hiltViewModel(),
    viewModelSession: SessionViewModel = hiltViewModel()
) {

    // Session changes trigger recomposition, so the branch below switches live. Only isPremium ==
    // 1 counts as premium; any other value shows the ad screen.
    val userSession by viewModelSession.userSessionData.collectAsStateWithLifecycle()
    // Nothing is drawn while this is false. It is remembered, so recomposition does not reset it
    // and the blank period happens only once per entry into composition.
    var isReady by remember { mutableStateOf(false) }

    // Show the content after a short delay
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect runs once while the tab stays composed, so recompositions do
        // not repeat the 200 ms wait.
        delay(200)
        isReady = true
    }

    if (isReady) {
        if (userSession.isPremium == 1) {
            PremiumUserSection()
        } else {
            // Trigger daily stats load
            LaunchedEffect(Unit) {
                viewModel.loadDailyStats()
            }
            StandardAdsSection(viewModel)
        }
    }
}

@Composable
fun PremiumUserSection() {
    // 1. Animation ON/OFF toggle
    var startAnimation by remember { mutableStateOf(false) }

    // 2. Crown ka pulsating effect (Continuous Zoom)
    val infiniteTransition = rememberInfiniteTransition(label = "crownPulse")
    // The scale eases from 1.0 up to 1.1 in 800 ms, then back down in another 800 ms, so one full
    // pulse takes 1600 ms and repeats forever.
    val crownScale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.1f, // Crown thoda sa bada hoga (Pulse)
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "scale"
    )

    // 3. Screen load hote hi animation ON
    LaunchedEffect(Unit) {
        // The flag starts false and turns true only after the first composition.
        // AnimatedVisibility therefore sees a change from hidden to visible and plays its enter
        // animation; if it started visible, that animation would not play.
        startAnimation = true
    }

    // 4. Pura Section Animated enter karega Fade + Slide se
    AnimatedVisibility(
        visible = startAnimation,
        enter = fadeIn(animationSpec = tween(1000)) + slideInVertically(initialOffsetY = { it / 10 })
    ) {
        // The enter spec fades in over 1000 ms while sliding up from one tenth of the content
        // height. For example, an 800 px tall column starts 80 px lower.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(35.dp))
            Text(
                text = "Watch Ads",
                modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 16.dp),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            // This inner column fills the space under the title and centres its children. The 80
            // dp bottom padding shrinks the centring area, so the crown block sits higher than
            // true centre.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 80.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Scaling in graphicsLayer changes only how the image is drawn, not its layout
                // size, so the pulsing crown never pushes the texts below it.
                Image(
                    painter = painterResource(id = R.drawable.ic_crown),
                    contentDescription = "Premium User Crown",
                    modifier = Modifier
                        .size(75.dp)
                        .graphicsLayer(
                            scaleX = crownScale, // Scaling touch
                            scaleY = crownScale
                        )

                )
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "You are a premium user",
                    color = Color(0xFF000000),
                    fontSize = 22.sp,
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "Ad-free experience unlocked!",
                    color = Color(0xFF7E7E7E),
                    fontSize = 15.sp,
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

@Composable
fun StandardAdsSection(viewModel: WatchAdsViewModel) {

    val context = LocalContext.current
    // If the context is not a ComponentActivity, this is null and a Watch Ad click does nothing
    // after passing its checks.
    val activity = context as? ComponentActivity
    // Despite its name, this is a ScrollState, used by the verticalScroll modifier of the content
    // column.
    val scope = rememberScrollState()

    // Observe state
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder

    // Store the ad instance temporarily to show it
    // **Mutable state for single Rewarded Ad**
    val rewardedAdHolder = remember { mutableStateOf<RewardedAd?>(null) }
    var rewardedAd by rewardedAdHolder


    // **Handle success message**
    LaunchedEffect(uiState.rewardJustEarned) {
        // The effect restarts on every change of the flag. This check skips the restart caused
        // when clearRewardMessage sets it back to false, so each reward shows one toast. The toast
        // text is fixed and does not come from the state.
        if (uiState.rewardJustEarned) {
            Toast.makeText(context, "Earned: 5 free messages", Toast.LENGTH_SHORT).show()
            viewModel.clearRewardMessage()
        }
    }

    // Show error via snackbar
    LaunchedEffect(uiState.errorMessage) {
        // clearError runs for blank messages too, so a blank error is dropped without a snackbar.
        // A null error does nothing here.
        uiState.errorMessage?.let { error ->
            if(error.isNotBlank())
                AppSnackBarController.show(error)
            viewModel.clearError()
        }
    }

    // Show loader when loading stats
    ProgressDialog(uiState.isLoadingStats)

    // Loads a rewarded ad unless one is already present or loading
    fun loadAd() = standardAdsSectionLoadAd(viewModel, context, rewardedAdHolder, uiStateHolder)

    // Load ad once
    LaunchedEffect(Unit) {
        // This is the only load tied to composition. Later loads come from the dismiss and
        // show-failure callbacks below, so after a failed load nothing here tries again until one
        // of those runs or the section re-enters composition.
        loadAd()
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(35.dp))
        Text(
            text = "Watch Ads",
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 16.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scope)
                .padding(bottom = 200.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InfoSection()
            Spacer(modifier = Modifier.height(32.dp))
            WatchAdsForRewardsSection(
                adsWatched = uiState.adsWatchedToday,
                messagesEarned = uiState.freeMessagesEarned
            )
            Spacer(modifier = Modifier.height(32.dp))
            // isAdReady comes from the locally held ad, not from the view model, so the button
            // turns on as soon as the loader stores an ad.
            AvailableRewardsSection(
                isAdReady = rewardedAd != null,
                isLoading = uiState.isLoadingAd,
                adsWatched = uiState.adsWatchedToday,
                isPassActivated = uiState.is_pass_activated,
                isPassUsed = uiState.is_pass_use,
                onWatchAdClick = {
                    if (uiState.limitReached) {
                        // The limit check comes first, so when both conditions hold the user sees
                        // only the limit message.
                        AppSnackBarController.show("Your daily ad limit is reached")
                        // This labelled return leaves only the click lambda passed as
                        // onWatchAdClick, not the enclosing composable.
                        return@AvailableRewardsSection
                    }

                    if (!uiState.can_watch_ads) {
                        AppSnackBarController.show("First finish all your free messages then watch ads")
                        return@AvailableRewardsSection
                    }
                    activity?.let { safeActivity ->
                        // **Show the ad** directly
                        val ad = rewardedAd
                        // With no ad held, nothing happens. In practice the button is disabled
                        // then, because its enabled state requires isAdReady.
                        ad?.apply {
                            // This listener triggers when the ad content is fully dismissed/closed
                            fullScreenContentCallback = object : FullScreenContentCallback() {
                                // The callback is attached before show(), so it is already in
                                // place when the ad closes. Clearing the holder first is what lets
                                // loadAd pass its "no ad held" guard and request a new one.
                                override fun onAdDismissedFullScreenContent() {
                                    Logger.e("Ad was dismissed by user")
                                    // Set the current ad reference to null after showing it
                                    rewardedAd = null
                                    // Preload new ad for next time
                                    loadAd()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    Logger.e("Failed to show ad: ${adError.message}")
                                    // On show failure, also reload for the next attempt
                                    rewardedAd = null
                                    loadAd()
                                }
                            }

                            // The lambda passed to show() is the reward listener, called only when
                            // the user earns the reward. claimReward is therefore separate from
                            // the reload in the dismiss callback, and closing the ad early makes
                            // no claim.
                            show(safeActivity) {
                                viewModel.claimReward()
                            }
                        }

                    }

                },
                onActivatePassClick = {
                    viewModel.activatePass()
                }
            )
        }
    }
}

/** The screen's ad loader, also used by RewardedAdDismissCallback after a shown ad ends. */
internal fun standardAdsSectionLoadAd(
    viewModel: WatchAdsViewModel,
    context: Context,
    rewardedAdDelegate: MutableState<RewardedAd?>,
    uiStateDelegate: State<WatchAdsUiState>
) {
    // Loads only when no ad is held and none is loading. This stops duplicate requests, for
    // example the first-load effect and a dismiss callback both calling in. The check reads .value
    // at call time, so calls from lambdas use current state.
    if (rewardedAdDelegate.value == null && !uiStateDelegate.value.isLoadingAd) {
        // The loading flag is set before the request, so a second call made before a callback
        // arrives is rejected. Both callbacks clear the flag. On failure the holder stays null, so
        // the next call starts a fresh load.
        viewModel.setAdLoading(true)
        // Load ad using consolidated function
        context.loadRewardedAd(
            onAdLoaded = { ad ->
                rewardedAdDelegate.value = ad
                viewModel.setAdLoading(false)
                Logger.e("RewardAds--> success $ad")
            },
            onAdFailedToLoad = { error ->
                Logger.e("RewardAds--> error $error")
                viewModel.setAdLoading(false)
            }
        )
    }
}

@Composable
fun InfoSection() {
    // Shows fixed explanatory text only. The "20 ads" limit here is plain text; the click handler
    // enforces the limit through uiState.limitReached.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF9F7FC))
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InfoText("Rewards are credited immediately")
        Spacer(modifier = Modifier.height(4.dp))
        InfoText("Premium Hour Pass will be saved to your account for use when needed, but you can only have 1 hour saved at a time.")
        Spacer(modifier = Modifier.height(5.dp))
        InfoText("Daily limit: 20 ads per day")

    }
}

@Composable
fun InfoText(text: String) {
    // Top alignment keeps the bullet on the first line when the text wraps onto several lines.
    Row(
        modifier = Modifier.padding(horizontal = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = "\u2022", color = Color(0xFF7E7E7E), fontSize = 16.sp, fontFamily = appFontFamily)
        Spacer(modifier = Modifier.width(8.dp))
        // This Text is measured with the width left after the bullet and spacer, so long sentences
        // wrap inside the row instead of overflowing.
        Text(text = text, color = Color.Black, fontSize = 13.sp, fontFamily = appFontFamily, textAlign = TextAlign.Start, lineHeight = 16.sp)
    }
}

@Composable
fun WatchAdsForRewardsSection(
    adsWatched: Int,
    messagesEarned: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription marks the gift icon as decorative for accessibility
        // services.
        Image(
            painter = painterResource(id = R.drawable.ic_gift_),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(text = "Watch Ads for Rewards", color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = "Watch short video ads to earn free messages", modifier = Modifier.fillMaxWidth(), color = Color(0xFF7E7E7E), fontSize = 15.sp, fontFamily = appFontFamily, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // The "\n" in each label forces a two-line caption. SpaceAround gives both stat
            // columns equal space around them.
            StatsColumn(value = adsWatched.toString(), label = "Ads Watched\nToday")
            StatsColumn(value = messagesEarned.toString(), label = "Free Messages\nEarned")
        }
    }
}

@Composable
fun StatsColumn(value: String, label: String) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Numbers arrive already formatted as strings, so this composable does no counting of its
        // own.
        Text(text = value, color = darkBlue2, fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily)
        Text(text = label, modifier = Modifier.padding(top = 5.dp), color = Color(0xFF7E7E7E), fontSize = 13.sp, fontFamily = appFontFamily, textAlign = TextAlign.Center, lineHeight = 15.sp)
    }
}

@Composable
fun AvailableRewardsSection(
    isAdReady: Boolean,
    isLoading: Boolean,
    adsWatched: Int,
    isPassActivated: Boolean,
    isPassUsed: Boolean,
    onWatchAdClick: () -> Unit,
    onActivatePassClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Available Rewards", modifier = Modifier.padding(bottom = 8.dp), color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.height(10.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Logic: Unlocked once 20 ads have been watched
                val isUnlocked = adsWatched >= 20

                // Watching needs a loaded ad, no load in progress, fewer than 20 ads today and no
                // active pass. For example, with an ad ready and 20 ads watched, the button is
                // disabled.
                RewardItem(
                    title = "Free Messages",
                    description = "Watch 1 ad to earn 5 free messages",
                    buttonText = if (isLoading) "Loading..." else "Watch Ad",
                    enabled = isAdReady && !isLoading && !isUnlocked && !isPassActivated,
                    onClick = onWatchAdClick
                )
                
                Spacer(modifier = Modifier.height(16.dp))
                
                // Pass can be activated only when unlocked and not yet activated or used
                val isPassEnabled = isUnlocked && !isPassActivated && !isPassUsed
                // isPassEnabled means 20 or more ads, and the pass neither activated nor used.
                RewardItem(
                    title = "Premium Hour Pass",
                    description = "Watch 20 ads to unlock premium for 1 Hour",
                    buttonText = when {
                        // Branch order matters: "Used" wins over "Activated". The countdown is
                        // reached only when the pass is still locked. For example, 7 ads watched
                        // gives "13 more", and 20 ads with the pass unused gives "Activate Pass".
                        isPassUsed -> "Used"
                        isPassActivated -> "Activated"
                        isPassEnabled -> "Activate Pass"
                        else -> "${(20 - adsWatched).coerceAtLeast(0)} more"
                    },
                    enabled = isPassEnabled,
                    onClick = onActivatePassClick
                )
            }
        }
    }
}

@Composable
fun RewardItem(
    title: String,
    description: String,
    buttonText: String,
    enabled: Boolean,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF7E7E7E),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                softWrap = true
            )
        }
        
        Spacer(modifier = Modifier.width(4.dp))
        
        // Button Background Color Logic
        val backgroundColor = when {
            // Colour is chosen by matching the button text exactly. "Activated" is green even
            // though that button is disabled, and every other disabled state is grey. Changing a
            // label string here or in AvailableRewardsSection changes the colour too.
            buttonText == "Activated" -> Color(0xFF4CAF50) // Green color for Activated
            enabled -> darkBlue2
            else -> buttonGrey
        }

        // The Card itself stays clickable. Only the enabled check inside this lambda keeps onClick
        // from running for disabled items.
        Card(
            onClick = { if(enabled) onClick() },
            modifier = Modifier, 
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor,
                contentColor = Color.White
            )
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The play icon is also picked by exact text match, so it appears only on the ad
                // button, both while loading and when ready.
                if (buttonText == "Watch Ad" || buttonText == "Loading...") {
                    Image(
                        painter = painterResource(id = R.drawable.ic_play_),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = buttonText,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun WatchAdsTabPreview() {
    // Uses the default hiltViewModel() arguments of WatchAdsTab, so the preview goes through the
    // same session check and delay as the real screen.
    WatchAdsTab()
}
