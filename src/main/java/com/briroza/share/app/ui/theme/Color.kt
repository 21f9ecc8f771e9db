package com.briroza.share.app.ui.theme

import androidx.compose.ui.graphics.Color

// Brand blue, also res/values/colors.xml "theme" (the notification accent colour).
val brandBlue = Color(0xFF0272CF)

// Dark blues of buttons, selected states and text buttons. White text on each stays readable.
val darkBlue = Color(0xFF0B63CE)
val darkBlue2 = Color(0xFF0A4F9E)
val darkBlue3 = Color(0xFF15445D)

// Background of the white disclaimer text on the welcome screen.
val LightBlue = Color(0xFF3A79B8)

// Background of a payment card row, under dark text.
val lightBlueBg = Color(0xFFE6F1FB)

// Sign-in button and "18+" badge on the welcome screen, both with white text.
val LightOrange = Color(0xFFD9700F)

// Splash screen gradient: the same two colours as the welcome screen, so the two screens join up.
val splashStart = Color(0xFF0272CF)
val splashEnd = Color(0xFF002144)

// Bottom bar: selected and unselected tab icon and label.
val bottomBlue = Color(0xFF0272CF)
val bottomGrey = Color(0xFF7E7E7E)

// Disabled "Watch Ad" button, under white text.
val buttonGrey = Color(0xFF8E9398)

// Snackbar background for success messages, under white text.
val successGreen = Color(0xFF2E7D32)

val textDark = Color(0xFF111827)
val textGray = Color(0xFF6A7282)
