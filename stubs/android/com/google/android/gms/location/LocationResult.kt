// Stand-in for Google Play services location: the fused location provider needs the Play services
// host program, which this machine does not have. Holds the fixes of one delivery.
package com.google.android.gms.location

import android.location.Location

class LocationResult(private val locations: List<Location>) {
    /** The newest fix of this delivery. */
    val lastLocation: Location?
        get() = locations.lastOrNull()
}
