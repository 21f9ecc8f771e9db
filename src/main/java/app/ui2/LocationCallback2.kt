/*
 * Callback used with location requests. Type 0 ignores its argument and calls `requestLocation`.
 * Any other type casts the argument to `Location` and runs `fetchLocation` on the IO dispatcher in
 * `viewModelScope`. That work is cancelled when the view model is cleared, and the cast throws on
 * null.
 */
package app.ui2

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.viewModels.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type 0 handles the permission result, any other type handles a received location
class LocationCallback2(
    private val viewModel: ChatViewModel,
    private val context: Context,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> viewModel.requestLocation(context)
            else -> {
                val location = result as Location
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.fetchLocation(context, location)
                }
            }
        }
    }
}
