// Stand-in for Google Play services location: the fused location provider needs the Play services
// host program, which this machine does not have. This client hands on to Android's
// LocationManager (GPS and network providers), which a run or a Robolectric test can set
// (ShadowLocationManager). It answers with real play-services-tasks Tasks.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(context: Context) {
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The newest last known fix of the providers, or null when none has one. */
    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() = try {
            Tasks.forResult(
                providers().mapNotNull { locationManager.getLastKnownLocation(it) }
                    .maxByOrNull { it.time }
            )
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }

    /**
     * Listens to every provider on [looper]; each fix goes to [callback], and after
     * [LocationRequest.maxUpdates] fixes the listening stops.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        request: LocationRequest,
        callback: LocationCallback,
        looper: Looper
    ): Task<Void?> {
        var delivered = 0
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (delivered >= request.maxUpdates) return
                delivered++
                if (delivered >= request.maxUpdates) locationManager.removeUpdates(this)
                callback.onLocationResult(LocationResult(listOf(location)))
            }
        }
        return try {
            providers().forEach {
                locationManager.requestLocationUpdates(it, request.intervalMillis, 0f, listener, looper)
            }
            Tasks.forResult(null)
        } catch (e: SecurityException) {
            locationManager.removeUpdates(listener)
            Tasks.forException(e)
        }
    }

    private fun providers(): List<String> =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { it in locationManager.allProviders }
}
