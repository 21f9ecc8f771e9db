package com.briroza.share.app.viewModels

import android.content.Context
import android.content.res.Resources
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import app.chat.ContentStyle
import app.chat.LoadChatPageJob
import app.chat.LocationPermissionJob
import app.chat.ViewMode
import app.data.LocationUtils
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import app.progress.ProgressAnimation
import app.ui.DispatchLambda
import app.ui2.ChatActionRunner
import app.ui2.ChatUserRemover
import app.ui2.LocationCallback2
import com.briroza.share.app.modelClass.requestModel.LocationState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.button.a_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Chat screen.
 * It manages Location state and Permission requests.
 */
class ChatViewModel(
    val dispatcherProvider: DefaultDispatcherProvider,
    val repository: Repository,
    val networkHelper: NetworkHelper,
    val resources: Resources,
    val userDataStore: UserDataStore,
    val locationHelper: LocationUtils
) : ViewModel() {
    /**
     * Initial state uses ViewMode.MODE_INITIAL and ContentStyle.STYLE_ACCENT. clearLocation
     * returns contentStyle to this same value.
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
            ContentStyle.STYLE_ACCENT,
            ViewMode.MODE_INITIAL,
            null,
            false,
            null
        )
    )

    val state: StateFlow<ChatScreenState?>? = mutableState.asStateFlow()

    init {
        MutableStateFlow(UIState.Empty)
    }

    /**
     * Checks if location permission is granted on the device.
     * If granted, it sets the view mode to LOADING.
     * If not, it requests the permission and sets the view mode to DISABLED.
     */
    fun requestLocationPermission(context: Context) {
        if (locationHelper.isLocationPermissionGranted(context)) {
            mutableState.value = mutableState.value.copy(viewMode = ViewMode.MODE_LOADING)
        } else {
            // Request permission using the utility
            if (context is ComponentActivity) {
                ProgressAnimation.requestPermission(
                    context,
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            }
            // Set mode to DISABLED
            mutableState.value = mutableState.value.copy(viewMode = ViewMode.MODE_DISABLED)
        }
    }

    /**
     * Switches the content style to the accent style.
     */
    fun clearLocation() {
        mutableState.value =
            mutableState.value.copy(contentStyle = ContentStyle.STYLE_ACCENT)
    }

    /**
     * Requests the device's last known location if location permission is granted.
     */
    fun fetchLocation(context: Context, client: FusedLocationProviderClient) {
        val y = LocationCallback2(this, context, 1)
        val a0 = ChatActionRunner(this, 4)
        val w = ChatUserRemover(this, 1)
        // Without permission this returns with no state change, and neither callback is
        // registered.
        if (!locationHelper.isLocationPermissionGranted(context)) return
        val r0: DispatchLambda =
            DispatchLambda(y, client, a0, 23)
        client.lastLocation.addOnSuccessListener(a_2(r0, 12))
            .addOnFailureListener(a_2(w, 13))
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
            viewModelScope.launch(
                block = LoadChatPageJob(this, current, shouldReset, latitude, longitude, null)
            )
        }
    }

    /**
     * Launches the location permission job for [context].
     */
    fun syncLocation(context: Context) {
        viewModelScope.launch(block = LocationPermissionJob(this, context, null, 0))
    }

    /**
     * True if either the GPS or the network provider is enabled. Permission is not checked here.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

}
