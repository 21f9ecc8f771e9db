/*
 * Builds the premium subscription screen in Jetpack Compose. It reads plan state from
 * SubscriptionViewModel and shows a spinner, an error line or one selectable card per plan, then a
 * Continue button that navigates to the PaymentMethod route with the chosen plan's id. The
 * selection is kept as a price_id in remembered local state, and each card compares its own
 * price_id against it. Below the button, fixed sections list features, a referral offer and legal
 * text whose tappable spans navigate to WebView routes.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.briroza.share.app.R
import com.briroza.share.app.routes.PaymentMethod
import com.briroza.share.app.routes.WebView
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue
import com.briroza.share.app.viewModels.SubscriptionViewModel

/**
 * navController is nullable, and every use goes through ?., so with null the back button, the
 * payment button and the legal links do nothing. The view model defaults to the Hilt-provided
 * instance.
 */
@Composable
fun SubscriptionScreen(navController: NavController? = null ,
                       viewModel: SubscriptionViewModel = hiltViewModel()
) {
    // Reading uiState.value inside this composable makes it recompose whenever the view model
    // emits a new state.
    val uiState = viewModel.uiState.collectAsState()
    // Holds the price_id of the chosen plan, or null before any choice. remember keeps it across
    // recompositions but not after the screen leaves composition.
    val selectedPriceId = remember { mutableStateOf<String?>(null) }

    // Set selected price for auto-selection of first plan
    LaunchedEffect(uiState.value.subscriptionPlans) {
        // The null check keeps an earlier choice when the plan list is emitted again; only an
        // empty selection is filled. Example: plans [A, B], the user taps B, and the list reloads,
        // so B stays selected. If the list is still empty nothing is set, and the effect runs
        // again when the list key changes.
        if (selectedPriceId.value == null && uiState.value.subscriptionPlans.isNotEmpty()) {
            selectedPriceId.value = uiState.value.subscriptionPlans.first().price_id
        }
    }

    // Invoke load when screen shows
    LaunchedEffect(Unit) { viewModel.loadSubscriptionPlans() }

    // A fixed header row sits above a LazyColumn, which fills the rest of the screen and holds
    // everything that scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp, top = 10.dp, end = 6.dp, bottom = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Returns to the previous destination, if there is one.
            IconButton(onClick = { navController?.popBackStack() }) {
                Icon(
                    imageVector = Icons.Default.ArrowBackIosNew,
                    contentDescription = "Back",
                    modifier = Modifier.size(20.dp),
                )
            }
            Text(
                text = "Premium Subscription",
                fontWeight = FontWeight.Medium,
                fontSize = 20.sp,
                fontFamily = appFontFamily,
                modifier = Modifier.padding(start = 16.dp)
            )
        }

        // All content is placed in a single item, so the whole block scrolls together and is
        // composed at once rather than lazily per section.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Text(
                    text = stringResource(R.string.enhance_your_shopping_experience_with_premium_features),
                    fontSize = 15.sp,
                    color = Color(0xFF7E7E7E),
                    fontFamily = appFontFamily,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )

                // The branch order sets priority: loading beats error, and error beats the list.
                // Plans already loaded stay hidden while isLoadingPlans is true.
                when {
                    uiState.value.isLoadingPlans -> {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(vertical = 32.dp),
                            color = darkBlue
                        )
                    }
                    // A null message compares as false here, and so does an empty string, so both
                    // fall through to the plan list.
                    uiState.value.plansErrorMessage?.isNotEmpty() == true -> {
                        Text(
                            text = "Failed to load plans: ${uiState.value.plansErrorMessage}",
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.padding(vertical = 16.dp)
                        )
                    }
                    else -> {

                        // A plan counts as lifetime when "Lifetime" appears anywhere in plan_name,
                        // in any case. That flag picks the period text and the Best Value badge.
                        // Example: "Premium LIFETIME" shows "ONE time payment" with the badge, and
                        // "Premium Monthly" shows "per month". An empty list renders nothing
                        // between the subtitle and the button.
                        uiState.value.subscriptionPlans.forEach { data ->
                            val isLifetime = data.plan_name.contains("Lifetime", ignoreCase = true)
                            val period = if (isLifetime) "ONE time payment" else "per month"
                            val title = data.plan_name.trim()
                            // The price is a literal dollar sign followed by the string form of
                            // amount. A card is selected when its price_id equals the stored one,
                            // and tapping it stores that price_id.
                            SubscriptionOption(
                                title = title,
                                price = "$${data.amount}",
                                period = period,
                                selected = selectedPriceId.value == data.price_id,
                                onSelected = {
                                    selectedPriceId.value = data.price_id
                                },
                                isBestValue = isLifetime
                            )
                            // The spacer follows every card, the last one included, and the 8dp
                            // spacer below adds to it.
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                    }
                }


                Spacer(modifier = Modifier.height(8.dp))

                // The button is enabled only while a price_id is stored, so the let block runs
                // only in that case. The route carries the plan's id, not its price_id.
                Button(
                    onClick = {
                        selectedPriceId.value?.let { priceId ->
                            // Falls back to plan id 1 if the selected plan is missing
                            val selectedPlan = uiState.value.subscriptionPlans
                                .firstOrNull { it.price_id == priceId }
                            // Example: stored price_id "p2" belongs to a plan with id 7, so the
                            // route gets "7". If no plan in the current list has that price_id,
                            // the route gets "1".
                            val pid = selectedPlan?.id ?: 1
                            navController?.navigate(PaymentMethod(pid.toString()))
                        }
                    },
                    enabled = selectedPriceId.value != null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = darkBlue
                    )
                ) {
                    Text(
                        text = "Continue to Payment"
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The monthly, lifetime and free lists follow in that order. No spacer sits
                // between the lifetime and free lists, because FeaturesPremiumSection2 ends with
                // its own 10dp spacer.
                FeaturesPremiumSection()

                Spacer(modifier = Modifier.height(24.dp))

                FeaturesPremiumSection2()

                FeaturesSection()

                Spacer(modifier = Modifier.height(24.dp))

                ReferFriendSection()

                Spacer(modifier = Modifier.height(24.dp))

                // navController is passed on so LegalText's default link handlers can navigate.
                LegalText(navController)

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}


/**
 * A stateless plan card: the caller owns the selection. Tapping anywhere on the card or on its
 * radio image calls onSelected.
 */
@Composable
private fun SubscriptionOption(
    title: String,
    price: String,
    period: String,
    selected: Boolean,
    onSelected: () -> Unit,
    isBestValue: Boolean = false
) {
    // The Box lets the badge overlay the card. In the card's modifier chain, clip comes after
    // border and before background and clickable, so the white fill and the touch ripple stay
    // inside the rounded corners. Padding comes last, so the padded area is part of the tap
    // target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Main card
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = if (selected) Color(0xFFD5911E) else Color(0xFF667E88),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .clickable { onSelected() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left over, which pushes the radio
            // image to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(6.dp))
                // Bottom alignment lines up the 22sp price and the 16sp period on their bottoms.
                // The period's 2dp bottom padding then lifts it slightly.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        price,
                        color = Color(0xFF111827),
                        fontSize = 22.sp,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        period, color = Color.Black,
                        fontFamily = appFontFamily,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.align(Alignment.Bottom).padding(bottom = 2.dp)
                    )
                }
            }
            // Receives the same onSelected callback, so tapping the image and tapping the card
            // have the same effect.
            ImageRadioButton(
                selected = selected,
                onClick = onSelected,
            )
        }

        // The badge is aligned to the card's top-end corner and then shifted 10dp up and left. Box
        // does not clip its children by default, so the badge can sit across the border.
        if (isBestValue) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-10).dp, y = (-10).dp) // Float over the edge of the card
                    .background(Color(0xFFD5911E), shape = RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Text(
                    text = "Best Value",
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}


/**
 * Shows one of two drawables depending on selected, at a fixed 24dp size. The tap has no ripple
 * and the image has no content description.
 */
@Composable
fun ImageRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val image = if (selected) {
        painterResource(id = R.drawable.ic_selected)
    } else {
        painterResource(id = R.drawable.ic_non_selected)
    }

    // The interaction source is remembered so the same instance is passed to clickable on every
    // recomposition.
    Image(
        painter = image,
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, // Removes ripple
                onClick = onClick
            )
    )
}

/**
 * A fixed list of monthly premium features, shown with check icons.
 */
@Composable
fun FeaturesPremiumSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()

    ) {
        FeatureList(
            title = "Premium Features Monthly ",
            features = listOf(
                "Ad-free experience ",
                "Premium profile badge ",
                "Early access to new features",
                "Priority support",
                "Unlimited messages with other shoppers"
            ),
            showCheckIcon = true,
        )
    }
}

/**
 * The single lifetime feature contains the exact sentence FeatureList tests for, so it renders in
 * SemiBold. The trailing space does not matter, because the test is a substring match.
 */
@Composable
fun FeaturesPremiumSection2() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        FeatureList(
            title = "LIFETIME Premium Features ONE TIME PAYMENT ",
            features = listOf(
                "All features from Premium monthly for life. ",
            ),
            showCheckIcon = true,
        )
        // lineHeight equals the 14sp font size, so wrapped lines of this disclaimer sit tightly
        // together.
        Text(text = "No refunds allowed, you are paying one time for lifetime access to the premium version of app.",
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            color = Color.Black,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 27.dp),
            lineHeight = 14.sp
        )
        // This spacer is the only gap before the free features list that follows in the screen.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * The free-tier list is passed showCheckIcon = false, so its rows start directly with text.
 */
@Composable
fun FeaturesSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()

    ) {
        FeatureList(
            title = "Free Features",
            features = listOf(
                "Limited to 10 messages per month",
                "Ads displayed throughout the app",
                "No Premium profile badge"
            ),
            showCheckIcon = false,
        )
    }
}

/**
 * Renders a title followed by one row per feature string. An empty list shows only the title.
 */
@Composable
fun FeatureList(
    title: String,
    features: List<String>,
    showCheckIcon: Boolean = true
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            color = Color.Black,
            fontFamily = appFontFamily,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(bottom = 10.dp)
        )
        features.forEach { feature ->
            Row(
                modifier = Modifier.padding(start = 5.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When the flag is false, both the tick and its 12dp spacer are left out, so the
                // text moves left to the 5dp row padding.
                if (showCheckIcon) {
                    val tick = painterResource(id = R.drawable.ic_tick)
                    Icon(
                        painter = tick,
                        contentDescription = null,
                        tint = Color(0xFF3CA6E7),
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }
                // The weight is chosen per row by a substring test. Only a feature containing the
                // lifetime sentence is SemiBold; every other row is Normal.
                Text(
                    text = feature,
                    color = Color.Black,
                    fontWeight = if(feature.contains("All features from Premium monthly for life.")){
                        FontWeight.SemiBold
                    }else{
                        FontWeight.Normal
                    },
                    fontFamily = appFontFamily,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * A referral card with a tinted rounded background and a dashed outline. drawBehind draws the
 * outline after the background and before the text column. The dash pattern is 10dp on and 8dp
 * off, converted to pixels inside the draw scope, so it scales with screen density. The 1.5dp
 * stroke is centred on the Box bounds.
 */
@Composable
fun ReferFriendSection() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFFFFBF3),
                shape = RoundedCornerShape(12.dp)
            )
            .drawBehind {

                // Dashed border
                drawRoundRect(
                    color = Color(0xFFBDB7A6),
                    cornerRadius = CornerRadius(12.dp.toPx()),
                    style = Stroke(
                        width = 1.5.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(
                                10.dp.toPx(),
                                8.dp.toPx()
                            ),
                            phase = 0f
                        )
                    )
                )
            }
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = "Refer Friends, Get Premium Free",
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                color = Color.Black,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            Text(
                text = "For each friend who joins using your referral code, you will get 1 month of Premium for free!",
                fontSize = 15.sp,
               fontFamily = appFontFamily,
                color = Color(0xFF7E7E7E),
                modifier = Modifier.padding(bottom = 8.dp),
                lineHeight = 20.sp
            )

            Text(
                fontFamily = appFontFamily,
                text = "Your friend gets 1 week free Premium for using your username when joining",
                fontSize = 15.sp,
                color = Color(0xFF7E7E7E),
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * The default callbacks capture navController and navigate to a WebView route named by a title
 * string, so on null they do nothing. A caller can pass its own lambdas instead.
 */
@Composable
fun LegalText(
    navController: NavController?,
    onTosClick: () -> Unit = {
        navController?.navigate(WebView("Terms of Service"))
    },
    onPrivacyClick: () -> Unit = {  navController?.navigate(WebView("Privacy Policy")) }
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // The text is built as a sentence, a TOS span, " and ", then a PP span. Each push/pop pair
        // limits its annotation to exactly the link words.
        val annotatedText = buildAnnotatedString {
            append("By subscribing, you agree to our ")
            pushStringAnnotation(tag = "TOS", annotation = "TOS")
            withStyle(
                SpanStyle(
                    color = Color(0xFF466B74),
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline

                )
            ) {
                append("Terms of Service")
            }
            pop()
            append(" and ")
            // Only this span sets appFontFamily. The rest of the text takes its font from the
            // TextStyle below, which does not set a family.
            pushStringAnnotation(tag = "PP", annotation = "PP")
            withStyle(
                SpanStyle(
                    color = Color(0xFF466B74),
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline,
                    fontFamily = appFontFamily
                )
            ) {
                append("Privacy Policy")
            }
            pop()
        }


        // ClickableText passes the character offset of the tap. Each tag is looked up over that
        // one offset, and the two spans do not overlap, so at most one callback runs. Example: a
        // tap inside "Privacy Policy" matches only PP and opens the privacy page. A tap on "By
        // subscribing" matches neither.
        ClickableText(
            text = annotatedText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = TextStyle(
                color = Color(0xFF656563),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            ),
        ) { offset ->

            annotatedText.getStringAnnotations("TOS", offset, offset)
                .firstOrNull()?.let {
                    onTosClick()
                }


            annotatedText.getStringAnnotations("PP", offset, offset)
                .firstOrNull()?.let {
                    onPrivacyClick()
                }
        }
        Spacer(modifier =  Modifier.height(16.dp))

        // Fixed renewal and billing notes, each shown through BulletItem.
        val items = listOf(
            "Payment will be charged to your payment method on file at confirmation of purchase.",
            "Subscription automatically renews unless auto-renew is turned off at least 24 hours before the end of the current period.",
            "Account will be charged for renewal within 24 hours prior to the end of the current period "
        )

        // spacedBy adds 10dp between bullets but none before the first or after the last.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items.forEach { text ->
                BulletItem(text)
            }
        }
    }
}

/**
 * A dot image followed by a wrapping text line, top-aligned.
 */
@Composable
fun BulletItem(
    text: String,
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {

        // Bullet dot
        Image(painter = painterResource(R.drawable.ic_circle), contentDescription = null,
            modifier = Modifier.size(12.dp).padding(top = 7.dp)
        )

         // The 8dp gap separates the dot from the text. The text then takes the rest of the row
         // and wraps under itself, not under the dot.
         Spacer(modifier = Modifier.width(8.dp))

        // Text
        Text(
            text = text,
            fontSize = 11.sp,
            color = Color(0xFF727377),
            lineHeight = 18.sp,
            fontFamily = appFontFamily
        )
    }
}
