/*
 * Checks whether the app holds fine location permission; it returns true only when the platform
 * reports it granted, so coarse location alone counts as not granted.
 */
package app.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

/** Location permission check for the chat screen's view model. */
class LocationUtils @Inject constructor() {
    fun isLocationPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
}
