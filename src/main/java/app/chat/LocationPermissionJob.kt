/*
 * Updates the chat view model's UI state for location permission, with targetState choosing one of
 * three branches. Branch 0 either shows the primary dialog and resets the permission mode to
 * normal, or fetches the location when the view model reports permission. Branch 1 picks a dialog
 * style from two permission checks and, when a rationale applies, a rationale or disabled mode.
 * Any other value only moves normal to active (and fetches) or loading back to normal. All writes
 * replace uiState.value with a copy, so fields not named keep their values.
 */
package app.chat

import android.Manifest
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import app.data.LocationUtils
import com.briroza.share.app.viewModels.ChatViewModel

class LocationPermissionJob(
    private val targetState: Int,
    private val viewModel: ChatViewModel,
    private val context: Context
) {

    suspend operator fun invoke() {
        when (targetState) {
            0 -> {
                val _uiState = viewModel.uiState
                // Without permission, both the permission mode and the dialog change in one copy;
                // with permission only the fetch runs and the state is left to fetchLocation.
                if (!viewModel.hasLocationPermission(context)) {
                    _uiState.value = _uiState.value.copy(
                        locationPermissionState = ViewMode.MODE_NORMAL,
                        dialogState = ContentStyle.STYLE_PRIMARY
                    )
                } else {
                    viewModel.fetchLocation(context)
                }
            }

            1 -> {
                val _uiState = viewModel.uiState
                // The view model check comes first; the LocationUtils check is reached only when
                // the view model already reports permission.
                if (!viewModel.hasLocationPermission(context)) {
                    _uiState.value = _uiState.value.copy(
                        dialogState = ContentStyle.STYLE_PRIMARY
                    )
                } else if (!LocationUtils.isLocationPermissionGranted(context)) {
                    // When the context is not a ComponentActivity, the rationale flag is false, so
                    // the mode becomes MODE_DISABLED.
                    val shouldShowRationale = (context as? ComponentActivity)?.let {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            it, Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    } ?: false

                    val nextState = if (shouldShowRationale) ViewMode.MODE_RATIONALE else ViewMode.MODE_DISABLED
                    _uiState.value = _uiState.value.copy(
                        dialogState = ContentStyle.STYLE_SECONDARY,
                        locationPermissionState = nextState
                    )
                } else {
                    _uiState.value = _uiState.value.copy(dialogState = ContentStyle.STYLE_MUTED)
                }
            }

            else -> {
                val _uiState = viewModel.uiState
                val hasPermission = viewModel.hasLocationPermission(context)

                // The state is set to active before fetchLocation runs, so the fetch starts with
                // MODE_ACTIVE already in place. Any other combination of permission and mode
                // leaves the state untouched.
                if (hasPermission && _uiState.value.locationPermissionState == ViewMode.MODE_NORMAL) {
                    _uiState.value = _uiState.value.copy(
                        dialogState = ContentStyle.STYLE_ACCENT,
                        locationPermissionState = ViewMode.MODE_ACTIVE
                    )
                    viewModel.fetchLocation(context)
                } else if (!hasPermission && _uiState.value.locationPermissionState == ViewMode.MODE_LOADING) {
                    _uiState.value = _uiState.value.copy(
                        locationPermissionState = ViewMode.MODE_NORMAL
                    )
                }
            }
        }
    }
}
