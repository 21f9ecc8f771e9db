// Stand-in for Google Play services location: the fused location provider needs the Play services
// host program, which this machine does not have. Only what the app builds: priority, interval
// and the number of updates after which the request ends.
package com.google.android.gms.location

class LocationRequest private constructor(
    val priority: Int,
    val intervalMillis: Long,
    val maxUpdates: Int
) {
    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var maxUpdates = Int.MAX_VALUE

        fun setMaxUpdates(maxUpdates: Int): Builder = apply { this.maxUpdates = maxUpdates }

        fun build(): LocationRequest = LocationRequest(priority, intervalMillis, maxUpdates)
    }
}
