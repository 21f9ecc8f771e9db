/*
 * Closed set of location access outcomes, starting at Idle, with permanent denial and disabled GPS
 * kept apart from plain denial.
 */
package com.briroza.share.app.viewModels

sealed class LocationPermissionState {
    object Idle:LocationPermissionState()
    object PermissionGranted:LocationPermissionState()
    object PermissionDenied:LocationPermissionState()
    object PermissionPermanentlyDenied:LocationPermissionState()
    object GpsDisabled:LocationPermissionState()

}
