/*
 * Hosts the app's Compose UI. onCreate turns on edge-to-edge drawing, starts the mobile ads SDK
 * and hands the three injected objects to MainContent. It then collects the AuthEventManager's
 * shared flow while the activity lives and, on API 33 and later, asks for notification permission
 * if it is missing.
 */
package com.briroza.share.app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import app.di.AdInitListener
import com.briroza.share.app.utils.AuthEventManager
import com.briroza.share.app.utils.UserDataStore
import app.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var themeController       : AuthEventManager
    @Inject lateinit var profileController     : UserDataStore
    @Inject lateinit var chatController        : AppNavigator

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires; the empty callback means a denial is not
     * acted on.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Entry point. Enables edge-to-edge display, mobile ad SDK setup 
     * and requests notification permission if needed.
     * Also sets the main Compose content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because the generated Hilt base class fills the @Inject fields here and
        // setContent reads them.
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

        // Tied to lifecycleScope, so collection is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            themeController.sharedFlow.collect {
            }
        }

        // notification permission (33+)
        if (Build.VERSION.SDK_INT >= 33) {
            // The prompt is shown only while the permission is not granted, so users who already
            // allowed it see nothing.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
