/*
 * Invoking it fetches the watch-ads status through the repository's API interface and returns the
 * raw Retrofit response.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.responseModel.AdsStatusRequest
import retrofit2.Response

internal class RepositoryWatchAdsStatus(private val repository: Repository) {
    suspend operator fun invoke(): Response<AdsStatusRequest> = repository.apiInterface.watchAdsStatus()
}
