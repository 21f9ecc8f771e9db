package com.briroza.share.app.viewModels

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import app.data.LocationUtils
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.modelClass.requestModel.DeleteChatForMe
import com.briroza.share.app.modelClass.requestModel.LocationState
import com.briroza.share.app.modelClass.requestModel.SendNearbyMessage
import com.briroza.share.app.modelClass.responseModel.ChatUser
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Chat screen.
 * It manages Location state and Permission requests.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,
    val userDataStore: UserDataStore,
    val locationHelper: LocationUtils
) : ViewModel() {
    /**
     * Initial state: no dialog and permission state Idle. clearLocation returns dialogState to
     * this same value.
     */
    val mutableState = MutableStateFlow(
        ChatScreenState(
            emptyList(),
            LocationState(),
            0,
            0,
            0,
            0,
            false,
            false,
            1,
            false,
            false,
            DialogState.None,
            LocationPermissionState.Idle,
            null,
            false,
            null
        )
    )

    val state: StateFlow<ChatScreenState> = mutableState.asStateFlow()

    init {
        MutableStateFlow(UIState.Empty)
    }

    /**
     * Checks if location permission is granted on the device.
     * If granted, it sets the permission state to PermissionGranted.
     * If not, it requests the permission and sets the state to PermissionDenied.
     */
    fun requestLocationPermission(context: Context) {
        if (locationHelper.isLocationPermissionGranted(context)) {
            mutableState.value = mutableState.value.copy(locationPermissionState = LocationPermissionState.PermissionGranted)
        } else {
            // Request permission from the activity
            if (context is ComponentActivity) {
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                    LOCATION_PERMISSION_REQUEST
                )
            }
            // Set mode to DENIED until a later check finds the permission
            mutableState.value = mutableState.value.copy(locationPermissionState = LocationPermissionState.PermissionDenied)
        }
    }

    /**
     * Closes whatever dialog is showing.
     */
    fun clearLocation() {
        mutableState.value =
            mutableState.value.copy(dialogState = DialogState.None)
    }

    /**
     * Requests the device's last known location if location permission is granted. Without a last
     * known location one fresh fix is asked for.
     */
    @SuppressLint("MissingPermission")
    fun fetchLocation(context: Context, client: FusedLocationProviderClient) {
        val onLocation: (Location) -> Unit = { location ->
            viewModelScope.launch(dispatcherProvider.io) { fetchLocation(context, location) }
        }
        val onNoLocation = {
            mutableState.update { it.copy(errorMessage = resources.getString(R.string.location_fetch_failed)) }
        }
        val onLocationFailure = ChatUserRemover(this, 1)
        // Without permission this returns with no state change, and neither callback is
        // registered.
        if (!locationHelper.isLocationPermissionGranted(context)) return
        client.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                onLocation(location)
            } else {
                // A single high-accuracy update at a 1000 ms interval, delivered on the main looper.
                val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).setMaxUpdates(1).build()
                client.requestLocationUpdates(request, object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        result.lastLocation?.let(onLocation) ?: onNoLocation()
                    }
                }, Looper.getMainLooper())
            }
        }.addOnFailureListener { onLocationFailure(it) }
    }

    /**
     * Turns [location] into a LocationState with the city and address of its first geocoder
     * match, stores it and loads the first page of nearby users for it.
     */
    @Suppress("DEPRECATION")
    fun fetchLocation(context: Context, location: Location) {
        try {
            val address = Geocoder(context, Locale.getDefault())
                .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            val locationState = LocationState(
                city = address?.locality.orEmpty(),
                address = address?.getAddressLine(0).orEmpty(),
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
            // The location is stored before the first page is asked for.
            mutableState.update { it.copy(locationState = locationState) }
            updateLocation(locationState.latitude, locationState.longitude, true)
        } catch (e: Exception) {
            mutableState.update {
                it.copy(errorMessage = resources.getString(R.string.geocoding_failed, e.localizedMessage ?: ""))
            }
        }
    }

    /**
     * Loads chat data for the given coordinates unless a page is already loading;
     * the last page check is skipped when [shouldReset] is set.
     */
    fun updateLocation(latitude: String, longitude: String, shouldReset: Boolean) {
        // Empty coordinates are ignored. No numeric format is checked here.
        if (latitude.isEmpty() || longitude.isEmpty()) return

        val current = mutableState.value
        // A load never starts while a page is in progress. shouldReset bypasses only the last-page
        // check. Example: isPaginating false, isLastPage true, shouldReset false starts nothing,
        // while the same state with shouldReset true starts a load.
        if (!current.isPaginating && (!current.isLastPage || shouldReset)) {
            // The job receives the state snapshot read above, not a fresh value.
            viewModelScope.launch {
                LoadChatPageJob(this@ChatViewModel, current, shouldReset, latitude, longitude)()
            }
        }
    }

    /** Reloads the first page for the stored location. */
    fun refresh() {
        val location = mutableState.value.locationState
        updateLocation(location.latitude, location.longitude, true)
    }

    /**
     * Checks the location again when the screen comes back: with location services off the
     * enable-GPS dialog shows; with permission the location is fetched; after a refused request
     * the permission dialog shows.
     */
    fun syncLocation(context: Context) {
        val current = mutableState.value
        if (!isLocationEnabled(context)) {
            mutableState.value = current.copy(
                locationPermissionState = LocationPermissionState.GpsDisabled,
                dialogState = DialogState.EnableGps
            )
        } else if (locationHelper.isLocationPermissionGranted(context)) {
            mutableState.value = current.copy(locationPermissionState = LocationPermissionState.PermissionGranted)
            fetchLocation(context, LocationServices.getFusedLocationProviderClient(context))
        } else if (current.locationPermissionState == LocationPermissionState.PermissionDenied) {
            // Only an activity can be asked about a rationale; without one the refusal counts as
            // permanent.
            val rationale = (context as? ComponentActivity)?.let {
                ActivityCompat.shouldShowRequestPermissionRationale(it, "android.permission.ACCESS_FINE_LOCATION")
            } ?: false
            mutableState.value = current.copy(
                locationPermissionState = if (rationale) LocationPermissionState.PermissionDenied
                else LocationPermissionState.PermissionPermanentlyDenied,
                dialogState = DialogState.EnablePermission
            )
        }
    }

    /**
     * Called when location services are switched on or off: off shows the enable-GPS dialog; on
     * with permission fetches the location; on without permission says the permission is still
     * required.
     */
    fun onLocationProviderChanged(context: Context, client: FusedLocationProviderClient) {
        if (!isLocationEnabled(context)) {
            mutableState.value = mutableState.value.copy(
                dialogState = DialogState.EnableGps,
                locationPermissionState = LocationPermissionState.GpsDisabled
            )
        } else if (locationHelper.isLocationPermissionGranted(context)) {
            mutableState.value = mutableState.value.copy(
                dialogState = DialogState.None,
                locationPermissionState = LocationPermissionState.PermissionGranted
            )
            fetchLocation(context, client)
        } else {
            mutableState.value = mutableState.value.copy(
                dialogState = DialogState.None,
                errorMessage = resources.getString(R.string.location_permission_still_required)
            )
        }
    }

    /**
     * True if either the GPS or the network provider is enabled. Permission is not checked here.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Sends [message] to the nearby users of the stored location. A blank message or a missing
     * location is refused with a message and nothing is sent. On success the sent dialog shows
     * with the server's message, and the first page is loaded again.
     */
    fun sendNearbyMessage(message: String) {
        val location = mutableState.value.locationState
        if (message.trim().isEmpty()) {
            mutableState.update { it.copy(errorMessage = resources.getString(R.string.enter_message)) }
            return
        }
        // Coordinates are strings: empty ones, or exactly "0.0", count as missing.
        if (location.latitude.isEmpty() || location.longitude.isEmpty() ||
            location.latitude == "0.0" || location.longitude == "0.0"
        ) {
            mutableState.update { it.copy(errorMessage = resources.getString(R.string.location_not_found)) }
            return
        }
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            repository.sendNearbyMessage(SendNearbyMessage(message, location.latitude, location.longitude))
                .flowOn(dispatcherProvider.io)
                .collect { result ->
                    when (result) {
                        is UIState.Success -> {
                            mutableState.update {
                                it.copy(
                                    isLoading = false,
                                    dialogState = DialogState.MessageSent,
                                    successMessage = result.data.message
                                )
                            }
                            refresh()
                        }

                        is UIState.Failure -> mutableState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.throwable?.message
                                    ?: resources.getString(R.string.something_went_wrong)
                            )
                        }

                        else -> {}
                    }
                }
        }
    }

    /** Swipe to delete: the row goes at once and the chat is deleted for this user. */
    fun deleteChat(chatUser: ChatUser) = ChatUserRemover(this, 0).invoke(chatUser)

    /**
     * POST deleteChatForMe for [roomId]; a failure puts [chatUser] back at [position].
     */
    suspend fun deleteChatRoom(position: Int, chatUser: ChatUser, roomId: String) {
        repository.deleteChatForMe(DeleteChatForMe(roomId))
            .flowOn(dispatcherProvider.io)
            .collect(ChatUserUpdater(this, position, chatUser, roomId))
    }

    private companion object {
        const val LOCATION_PERMISSION_REQUEST = 1001
    }
}
