/*
 * Loads watch-ads stats by marking them as loading and running a service call whose code depends
 * on the context. Errors and results go to handlers bound to the same variant.
 */
package app.chat

import app.api.ServiceCall
import com.briroza.share.app.viewModels.WatchAdsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

// ============================================================
// WatchAds
// ============================================================
internal suspend fun WatchAdsViewModel.loadWatchAds(context: Int) {
    // Contexts 0 and 1 keep their own variant; every other value uses variant 2
    val variant = if (context == 0 || context == 1) context else 2
    uiState.update { it.copy(isLoadingStats = true) }
    service.apiFlow(
        ServiceCall(
            service, null, when (variant) {
                0 -> 1
                1 -> 14
                else -> 2
            }
        )
    ).flowOn(Dispatchers.IO).catch(
        WatchAdsErrorHandler(this, null, variant)
    ).collect(WatchAdsCollector(this, variant))
}
