/*
 * Application subclass that sets up Firebase and the Stripe payment configuration once per
 * process, before any activity starts.
 */
package com.briroza.share.app

import android.app.Application
import com.google.firebase.FirebaseApp
import com.stripe.android.PaymentConfiguration
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class CouponShareApp : Hilt_CouponShareApp() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        PaymentConfiguration.init(applicationContext, "YOUR_STRIPE_PUBLISHABLE_KEY")

    }
}
