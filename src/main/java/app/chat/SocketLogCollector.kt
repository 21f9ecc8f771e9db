package app.chat

import app.api.Result
import app.api.Success
import kotlinx.coroutines.flow.FlowCollector

object SocketLogCollector : FlowCollector<Result> {
    override suspend fun emit(value: Result) {
        // Only Success results are looked at; any other Result is ignored.
        if(value is Success)
        {
            // Debug trace of read receipts; not written anywhere
            val message = "Socket---> markRead ${value.data}"
        }
    }
}
