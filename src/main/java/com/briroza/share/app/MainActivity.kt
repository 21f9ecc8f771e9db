package com.briroza.share.app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.fragment.app.a1_2
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import app.di.AdInitListener
import app.data.SharedFlowHolder
import app.data.UserPrefsRepository
import app.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var themeController       : SharedFlowHolder
    @Inject lateinit var profileController     : UserPrefsRepository
    @Inject lateinit var chatController        : AppNavigator

    /**
     * Registered as a property so it exists before the activity starts; the result is ignored.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(a1_2(3)) {}

    /**
     * Entry point. Enables edge-to-edge display, mobile ad SDK setup 
     * and requests notification permission if needed.
     * Also sets the main Compose content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected fields are only set during super.onCreate, and setContent below reads them, so
        // this must come first.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        MobileAds.initialize(this, AdInitListener())

        setContent {
            MainContent(
                themeController   = themeController,
                chatController    = chatController,
                profileController = profileController
            )
        }

        lifecycleScope.launch {
            themeController.darkThemeStateFlow.collect {
            }
        }

        // notification permission (33+)
        if (Build.VERSION.SDK_INT >= 33) {
            // The request is only launched when the permission is not yet granted.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
