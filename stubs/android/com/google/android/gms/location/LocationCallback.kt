// Stand-in for Google Play services location: the fused location provider needs the Play services
// host program, which this machine does not have. The app overrides onLocationResult only.
package com.google.android.gms.location

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}
