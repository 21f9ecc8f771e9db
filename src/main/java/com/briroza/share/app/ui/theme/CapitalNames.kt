package com.briroza.share.app.ui.theme

import androidx.compose.ui.graphics.Color

// Names that differ from ones in Color.kt and Type.kt only by their first letter: a file of their own keeps
// their JVM getters apart.

// Navy, the colour of the web page loading indicator.
val DarkBlue = Color(0xFF002144)

// Welcome screen gradient, top to bottom.
val SplashStart = Color(0xFF0272CF)
val SplashEnd = Color(0xFF002144)

val AppFontFamily = appFontFamily
