// Stand-in for Google Play services location (com.google.android.gms:play-services-location): the
// fused location provider needs the Play services host program, which this machine does not have.
// Only the members the app calls; the fixes come from Android's LocationManager.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)
}
