/*
 * Picks the topics request by mode. Mode 1 builds a request carrying the caller's
 * shouldRecordObservation value, and any other mode uses the base request.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

class ObservingTopicsFetcher(
    topicsManager: TopicsManager,
    val mode: Int,
) : TopicsFetcher(topicsManager) {

    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        when (mode) {
            1 -> {
                return com.google.android.gms.internal.ads.c_2.g(com.google.android.gms.internal.ads.c_2.f())
                    .setShouldRecordObservation(request.shouldRecordObservation)
                    .build()
            }

            else -> {
                // For example, with mode 0 this branch runs, and request.shouldRecordObservation
                // is not applied.
                return super.buildRequest(request)
            }

        }
    }
}
