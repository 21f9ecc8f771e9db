// Stand-in for Google Play services location: the fused location provider needs the Play services
// host program, which this machine does not have. Only the constant the app uses.
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
