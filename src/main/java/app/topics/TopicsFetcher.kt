/*
 * Fetches the device's ad topics through TopicsManager. buildRequest turns a TopicsRequest into a
 * platform GetTopicsRequest, and subclasses may override it. fetchTopics suspends on the
 * platform's callback API and maps the response into Topics.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val mTopicsManager: TopicsManager) {

    /**
     * @param request containing information to build [GetTopicsRequest]
     * @return a build of request which can be provided to TopicAPI.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        // The base request reads no field of the given TopicsRequest.
        return com.google.android.gms.internal.ads.c_2.g(com.google.android.gms.internal.ads.c_2.f())
            .build()
    }

    /**
     * @param request containing information used to build [GetTopicsRequest]
     * @return fetched topics for this device.
     */
    open suspend fun fetchTopics(request: TopicsRequest): Topics {
        val getTopicsRequest = buildRequest(request)

        // Turns the callback into a coroutine result. onResult resumes with the response, and
        // onError makes fetchTopics throw that exception.
        val getTopicsResponse = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(
                getTopicsRequest,
                Runnable::run,
                object : OutcomeReceiver<GetTopicsResponse, Exception> {
                    override fun onResult(result: GetTopicsResponse) {
                        continuation.resume(result)
                    }

                    override fun onError(error: Exception) {
                        continuation.resumeWithException(error)
                    }
                })
        }

        return Topics(
            topics = getTopicsResponse.topics.map {
                TopicItem(
                    taxonomyVersion = it.taxonomyVersion,
                    modelVersion = it.modelVersion,
                    topicId = it.topicId
                )
            }
        )
    }
}
