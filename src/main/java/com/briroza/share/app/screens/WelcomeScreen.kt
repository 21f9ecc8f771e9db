/*
 * Renders the pre-login welcome screen: a gradient background behind a scrolling column with a
 * header, a feature list, sign-in and create-account buttons, and a legal footer. Sign-in and
 * sign-up taps go straight to the caller's callbacks. The Terms, Privacy and Data Deletion links
 * navigate through the optional NavController to a WebView route built from a title string. When
 * no controller is passed, as in the preview, those link taps do nothing because the navigate
 * calls use safe calls. TermsAndPrivacyText maps taps on a tagged annotated string back to the
 * matching callback by character offset.
 */
package com.briroza.share.app.screens

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.briroza.share.app.R
import com.briroza.share.app.routes.WebView
import com.briroza.share.app.ui.theme.AppFontFamily
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.ui.theme.LightBlue
import com.briroza.share.app.ui.theme.LightOrange
import com.briroza.share.app.ui.theme.SplashEnd
import com.briroza.share.app.ui.theme.SplashStart

/**
 * Hosts the whole screen and passes the two auth callbacks unchanged to ActionButtons, so the
 * caller decides where sign-in and sign-up lead.
 */
@Composable
fun WelcomeScreen(
    onSignInClicked: () -> Unit,
    onSignupClicked: () -> Unit,
    navController: NavController? = null
) {
    val scrollState = rememberScrollState()
    // Each link lambda builds a WebView route from a fixed title string, and nothing here checks
    // that title. With navController null, the ?. turns the tap into a no-op instead of a crash.
    val onTermsClick: () -> Unit = { navController?.navigate(WebView("Terms of Service")) }
    val onPrivacyClick: () -> Unit = { navController?.navigate(WebView("Privacy Policy")) }
    val onDataDeletionClick: () -> Unit = { navController?.navigate(WebView("Data Deletion")) }

    // The Box draws the gradient across the full screen, so the background stays still while only
    // the inner Column scrolls.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(SplashStart, SplashEnd)))
    ) {

        // verticalScroll comes before padding, so the padding scrolls with the content instead of
        // shrinking the viewport. On short screens the whole stack, footer included, stays
        // reachable by scrolling.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 25.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(45.dp))

            Header()
            Spacer(modifier = Modifier.height(24.dp))
            FeatureList()

            Spacer(modifier = Modifier.height(55.dp))
            ActionButtons(onSignInClicked, onSignupClicked)
            Spacer(modifier = Modifier.height(24.dp))
            Footer(onTermsClick, onPrivacyClick, onDataDeletionClick)
        }
    }
}

@Composable
private fun Header() {
    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The white 80dp circle gets its content from the shared lambda locationIcon rather than
        // an inline block.
        Surface(
            modifier = Modifier.size(80.dp),
            shape = CircleShape,
            color = Color.White,
            content = ComposableSingletonsWelcomeScreenKt.locationIcon
        )
        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = R.string.coupon_share),
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.connect_with_other_shoppers_at_your_local_grocery_store),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
    }
}

/**
 * Items appear top to bottom in the order written, kept 13dp apart by spacedBy, so adding a row
 * needs no extra Spacer.
 */
@Composable
private fun FeatureList() {
    Column(
        verticalArrangement = Arrangement.spacedBy(13.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        FeatureItem(painterResource(id = R.drawable.ic_location), stringResource(id = R.string.find_shoppers_nearby))
        FeatureItem(painterResource(id = R.drawable.ic_chat), stringResource(id = R.string.chat_in_real_time))
        FeatureItem(painterResource(id = R.drawable.ic_person), stringResource(id = R.string.share_coupon_earn_money))
        FeatureItem(painterResource(id = R.drawable.ic_gift), stringResource(id = R.string.share_friend_get_1_month))
    }
}

@Composable
private fun FeatureItem(icon: Painter, text: String) {
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Surface(
            modifier = Modifier.size(38.dp),
            shape = CircleShape,
            color = Color.White
        ) {
            // The null contentDescription marks the icon as decorative, so accessibility services
            // read only the text label beside it.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.padding(8.dp)
            )
        }
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily
        )
    }
}

/**
 * Both buttons share full width, 53dp height and 10dp corners. They differ only in container
 * colour, the second button's 1dp border, and their label lambdas.
 */
@Composable
private fun ActionButtons(onSignInClicked: () -> Unit, onSignupClicked: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Button(
            onClick = onSignInClicked,
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(containerColor = LightOrange),
            content = ComposableSingletonsWelcomeScreenKt.signInLabel
        )
        Spacer(modifier = Modifier.height(15.dp))
        Button(
            onClick = onSignupClicked,
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF3F7CB3)),
            border = BorderStroke(1.dp, Color(0xFF73ADDF)),
            content = ComposableSingletonsWelcomeScreenKt.createAccountLabel
        )
    }
}

/**
 * Fixed spacers separate the terms line, the adults-only badge, the Data Deletion link and the
 * disclaimer. The trailing 16dp spacer leaves room below the disclaimer at the scroll end.
 */
@Composable
private fun Footer(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit, onDataDeletionClick: () -> Unit) {
    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        TermsAndPrivacyText(onTermsClick, onPrivacyClick)
        Spacer(modifier = Modifier.height(12.dp))
        // The badge's text comes from the shared lambda adultsOnlyText, and the Surface clips it
        // to 16dp rounded corners.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = LightOrange,
            content = ComposableSingletonsWelcomeScreenKt.adultsOnlyText
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The label is literal text, and clickable makes its whole bounds tappable, which calls
        // onDataDeletionClick.
        Text(
            text = "Data Deletion",
            modifier = Modifier.clickable(onClick = onDataDeletionClick),
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = AppFontFamily,
            textDecoration = TextDecoration.Underline
        )


        Spacer(modifier = Modifier.height(16.dp))

        // Modifier order matters here. background is applied first, so the rounded blue panel
        // covers the padded area. padding then insets the text 14dp by 10dp inside that panel.
        Text(
            text = stringResource(id = R.string.not_affiliated_with_any_grocery_store_chain_all_store_names_and_trademarks_belong_to_their_respective_owners),
            modifier = Modifier
                .background(LightBlue, RoundedCornerShape(15.dp))
                .padding(horizontal = 14.dp, vertical = 10.dp)
                .fillMaxWidth(),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Builds one string with two tagged link spans and resolves each tap to a callback by checking
 * which tag covers the tapped character.
 */
@Composable
fun TermsAndPrivacyText(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val annotatedText = buildAnnotatedString {
        append("By continuing, you agree to our ")

        // The annotation covers only the text appended before the matching pop(). Without pop(),
        // the TERMS tag would also cover " and " and "Privacy Policy", so a tap there would fire
        // both callbacks.
        pushStringAnnotation(tag = "TERMS", annotation = "terms")
        withStyle(
            style = SpanStyle(
                color = Color.White,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("Terms of Service")
        }
        pop()

        append(" and ")

        // The same push/style/pop pattern as TERMS. The tag string must match the one queried in
        // onClick exactly, or taps on this span fire nothing.
        pushStringAnnotation(tag = "PRIVACY", annotation = "privacy")
        withStyle(
            style = SpanStyle(
                color = Color.White,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("Privacy Policy")
        }
        pop()
    }

    // This is the base style for the unlinked text. The SpanStyle on each link overrides colour,
    // weight and decoration for that span only.
    val textStyle = TextStyle(
        color = Color(0xFFAFCFEA),
        fontSize = 12.sp,
        lineHeight = 17.sp,
        fontFamily = AppFontFamily,
        textAlign = TextAlign.Center
    )

    // onClick receives the character offset of the tap. Querying each tag over the range
    // offset..offset returns only annotations that cover that character. For example, a tap inside
    // "Terms of Service" matches TERMS alone, while a tap in "By continuing" matches neither and
    // does nothing. The spans never overlap, so at most one callback runs per tap.
    ClickableText(
        text = annotatedText,
        style = textStyle,
        onClick = { offset ->
            annotatedText.getStringAnnotations("TERMS", offset, offset).firstOrNull()?.let {
                onTermsClick()
            }
            annotatedText.getStringAnnotations("PRIVACY", offset, offset).firstOrNull()?.let {
                onPrivacyClick()
            }
        }
    )
}

/**
 * The preview passes empty lambdas and no navController, so its buttons and links do nothing when
 * tapped.
 */
@Preview
@Composable
private fun WelcomeScreenPrev() {
    CouponShareTheme {
        WelcomeScreen({}, {})
    }
}
