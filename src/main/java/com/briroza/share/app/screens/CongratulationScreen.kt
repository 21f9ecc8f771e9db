/*
 * Shows a full-screen white congratulation page announcing a week of free access, with a gift
 * image that floats up and down above two centred lines of text. The caller owns dismissal: the
 * top-end close button and the system back gesture both call the same onDismiss callback. The only
 * state here is the infinite transition that moves the gift up and down, and it runs as long as
 * the composable stays in composition.
 */
package com.briroza.share.app.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.R
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.textGray

@Composable
fun CongratulationScreen(onDismiss: () -> Unit) {
    // Catches the system back press while this screen is composed, so back dismisses through
    // onDismiss instead of the default back navigation.
    BackHandler(onBack = {
        onDismiss()
    })
    val infiniteTransition = rememberInfiniteTransition(label = "GiftFloating")
    // Runs from -10 to 10 and then reverses, so one sweep takes 1500 ms, a full up-and-down cycle
    // takes 3000 ms, and the gift travels 20 dp in all; the Image below reads the value as dp.
    val yOffset by infiniteTransition.animateFloat(
        initialValue = -10f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "yOffset"
    )

    // Both the close button and the centred column sit inside this box, so the 35 dp top and
    // bottom padding and the 16 dp side padding inset both of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = 35.dp, bottom = 35.dp, start = 16.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Dismiss button
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.TopEnd),
            content = ComposableSingletonsCongratulationScreenKt.closeIcon
        )

        // Centered content
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The offset only moves where the image is drawn and not its layout slot, so the
            // bobbing never pushes the text below it.
            Image(
                painter = painterResource(R.drawable.ic_gift_wrap),
                contentDescription = "Animated Gift Box",
                modifier = Modifier
                    .size(150.dp)
                    .offset(y = yOffset.dp)
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Text
            Text(
                "Congratulations",
                color = Color.Black,
                fontSize = 20.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The explicit line break fixes where the message wraps, and centre alignment lines
            // the two lines up against each other.
            Text(
                "You’ve unlocked 1 week of free access\nto the app.",
                color = textGray,
                fontSize = 17.sp,
                fontFamily = appFontFamily,
                lineHeight = 20.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview(showBackground = true, widthDp = 360, heightDp = 800)
@Composable
private fun PreviewScreen() {
    CouponShareTheme {

    }
}
