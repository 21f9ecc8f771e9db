/*
 * Turns each registration Result into a value on viewModel.state. It acts as the downstream
 * collector of the stream in InternetCheckAction.
 */
package app.chat

import androidx.datastore.preferences.core.edit
import app.api.Failure
import app.api.Result
import app.api.Success
import app.data.ModelException
import app.data.dataStore
import com.briroza.share.app.viewModels.LogoutViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationCollector(
    private val viewModel: LogoutViewModel,
    private val deviceType: Int
) : FlowCollector<Result> {

    override suspend fun emit(value: Result) {
        onRegistrationResult(value)
    }

    private suspend fun onRegistrationResult(result: Result) {
        val emitter = viewModel.state
        if (result is Success) {
            // edit suspends until the whole preferences DataStore is cleared, so state shows
            // Success only after the wipe.
            viewModel.userRepository.context.dataStore.edit { preferences -> preferences.clear() }
            emitter.value = Success(result.value)
        } else if (result is Failure) {
            // A ModelException's message wins, then any throwable's message, then the literal. A
            // result that is neither Success nor Failure leaves state unchanged.
            val cause = result.throwable as? ModelException
            val msg = cause?.message ?: result.throwable?.message ?: "Registration failed"
            emitter.value = Failure(Throwable(msg))
        }
    }
}
