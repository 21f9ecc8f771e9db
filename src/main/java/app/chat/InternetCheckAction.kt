/*
 * Checks connectivity, then streams one service call and hands each result to
 * RegistrationCollector, which writes viewModel.state. When offline, it emits a Failure and
 * returns before Loading is ever set. Errors thrown upstream are turned into a Failure that passes
 * through the same collector.
 */
package app.chat

import app.api.Failure
import app.api.Loading
import app.api.Result
import app.api.ServiceCallCoroutine
import app.data.ModelException
import app.data.ResultException
import com.briroza.share.app.viewModels.LogoutViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

private class InternetCheckAction(
    private val viewModel: LogoutViewModel,
    private val deviceType: Int
) {

    suspend operator fun invoke() {
        val emitter = viewModel.state
        if (!viewModel.connectivity.isOnline()) {
            // ResultException's own message is used first; the literal applies only when that
            // message is null.
            val msg = ResultException().message ?: "No internet connection"
            emitter.emit(Failure(Throwable(msg)))
            return
        }
        emitter.value = Loading
        // Selects which service call is streamed.
        val callId = if (deviceType == 0) 6 else 12
        viewModel.service
            .stream(ServiceCallCoroutine<Result>(viewModel.service, null, callId))
            .flowOn(Dispatchers.IO)
            .catch { cause ->
                val msg = (cause as? ModelException)?.message ?: cause.message ?: "Registration failed"
                emit(Failure(Throwable(msg)))
            }
            .collect(RegistrationCollector(viewModel, deviceType))
    }
}
