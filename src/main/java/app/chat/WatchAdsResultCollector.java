/*
 * Applies each API Result emitted by a flow to the view model's shared uiState, with kind choosing
 * which success payload is expected. Kind 0 only passes true in one boolean slot of the state copy
 * on success. Kinds 1 and 2 unwrap an AdsStatusRequest and copy its ad counts, premium and pass
 * fields into the state. Every kind turns a Failure into a stored error message, and an item that
 * is neither Success nor Failure leaves the state unchanged. All writes use compareAndSet retry
 * loops on the same flow that WatchAdsErrorHandler updates.
 */
package app.chat;

import com.briroza.share.app.modelClass.CommonModel;
import com.briroza.share.app.modelClass.responseModel.AdsStatusModel;
import com.briroza.share.app.modelClass.responseModel.AdsStatusRequest;
import com.briroza.share.app.viewModels.WatchAdsViewModel;

import app.api.Failure;
import app.api.Result;
import app.api.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WatchAdsResultCollector implements FlowCollector {
    // Selects which of the merged collectors this instance runs.
    public final int kind;
    /**
     * Source of the uiState flow. WatchAdsErrorHandler writes to the same flow, which is why each
     * write here retries when compareAndSet fails.
     */
    public final WatchAdsViewModel viewModel;

    public WatchAdsResultCollector(WatchAdsViewModel watchAdsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = watchAdsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object item, Continuation continuation) {
        switch (kind) {
            case 0: {
                Result result = (Result) item;
                boolean success = result instanceof Success;
                WatchAdsViewModel watchAdsViewModel = this.viewModel;
                if (success) {
                    CommonModel commonModel = (CommonModel) ((Success) result).data;
                    MutableStateFlow mutableStateFlow = watchAdsViewModel.uiState;
                    Object value;
                    // On success only the state changes: the copy passes true in one boolean slot.
                    // The final argument decides which other fields keep their current values.
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                            WatchAdsUiState.copy$default((WatchAdsUiState) value, 0, 0, false, null, false, false,
                            false, null, false, false, true, 0, false, false, 15327))) {}
                } else if (result instanceof Failure) {
                    MutableStateFlow mutableStateFlow = watchAdsViewModel.uiState;
                    Object current;
                    WatchAdsUiState uiState;
                    Throwable error;
                    // The Failure's error is read on each attempt. A null error stores a null
                    // message instead of throwing.
                    do {
                        current = mutableStateFlow.getValue();
                        uiState = (WatchAdsUiState) current;
                        error = ((Failure) result).error;
                    } while (!mutableStateFlow.compareAndSet(current,
                            WatchAdsUiState.copy$default(uiState, 0, 0, false, null, false, false, false,
                            error != null ? error.getMessage() : null, false, false, false, 0, false, false, 16223)));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Result result = (Result) item;
                boolean success = result instanceof Success;
                WatchAdsViewModel watchAdsViewModel = this.viewModel;
                if (success) {
                    // The status object is unwrapped once, before the loop. Each retry reuses it
                    // while re-reading the current state, so only the state side can change
                    // between attempts.
                    AdsStatusModel data = ((AdsStatusRequest) ((Success) result).data).getData();
                    MutableStateFlow mutableStateFlow = watchAdsViewModel.uiState;
                    Object current;
                    WatchAdsUiState uiState;
                    int adsWatchedToday;
                    int freeMessages;
                    boolean premiumActive;
                    String premiumUntil;
                    boolean limitReached;
                    int adsRemaining;
                    boolean canWatchAds;
                    // Every response field is copied again on each attempt. Only the compareAndSet
                    // against the freshly read state decides whether the attempt lands.
                    do {
                        current = mutableStateFlow.getValue();
                        uiState = (WatchAdsUiState) current;
                        adsWatchedToday = data.getAds_watched_today();
                        freeMessages = data.getFree_messages();
                        premiumActive = data.getPremium_active();
                        premiumUntil = data.getPremium_until();
                        limitReached = data.getLimit_reached();
                        adsRemaining = data.getAds_remaining();
                        canWatchAds = data.getCan_watch_ads();
                    } while (!mutableStateFlow.compareAndSet(current,
                            WatchAdsUiState.copy$default(uiState, adsWatchedToday, freeMessages, premiumActive,
                            premiumUntil, false, false, data.getShow_ads_count(), null, limitReached, canWatchAds,
                            data.is_pass_activated(), adsRemaining, data.is_pass_use(), data.getShow_ads_count(),
                            144)));
                } else if (result instanceof Failure) {
                    // Failure handling is identical to kind 0: the error's message, or null,
                    // replaces the current one.
                    MutableStateFlow mutableStateFlow = watchAdsViewModel.uiState;
                    Object current;
                    WatchAdsUiState uiState;
                    Throwable error;
                    do {
                        current = mutableStateFlow.getValue();
                        uiState = (WatchAdsUiState) current;
                        error = ((Failure) result).error;
                    } while (!mutableStateFlow.compareAndSet(current,
                            WatchAdsUiState.copy$default(uiState, 0, 0, false, null, false, false, false,
                            error != null ? error.getMessage() : null, false, false, false, 0, false, false, 16223)));
                }
                return Unit.INSTANCE;
            }
            default: {
                Result result = (Result) item;
                boolean success = result instanceof Success;
                WatchAdsViewModel watchAdsViewModel = this.viewModel;
                if (success) {
                    // Kind 2 differs from kind 1 only in two copy arguments: the seventh is false
                    // here rather than the show-ads count, and the final argument is different. So
                    // the two kinds keep different sets of current fields.
                    AdsStatusModel data = ((AdsStatusRequest) ((Success) result).data).getData();
                    MutableStateFlow mutableStateFlow = watchAdsViewModel.uiState;
                    Object current;
                    WatchAdsUiState uiState;
                    int adsWatchedToday;
                    int freeMessages;
                    boolean premiumActive;
                    String premiumUntil;
                    boolean limitReached;
                    int adsRemaining;
                    do {
                        current = mutableStateFlow.getValue();
                        uiState = (WatchAdsUiState) current;
                        adsWatchedToday = data.getAds_watched_today();
                        freeMessages = data.getFree_messages();
                        premiumActive = data.getPremium_active();
                        premiumUntil = data.getPremium_until();
                        limitReached = data.getLimit_reached();
                        adsRemaining = data.getAds_remaining();
                    } while (!mutableStateFlow.compareAndSet(current,
                            WatchAdsUiState.copy$default(uiState, adsWatchedToday, freeMessages, premiumActive,
                            premiumUntil, false, false, false, null, limitReached, data.getCan_watch_ads(),
                            data.is_pass_activated(), adsRemaining, data.is_pass_use(), data.getShow_ads_count(),
                            208)));
                } else if (result instanceof Failure) {
                    // Same failure handling as kinds 0 and 1.
                    MutableStateFlow mutableStateFlow = watchAdsViewModel.uiState;
                    Object current;
                    WatchAdsUiState uiState;
                    Throwable error;
                    do {
                        current = mutableStateFlow.getValue();
                        uiState = (WatchAdsUiState) current;
                        error = ((Failure) result).error;
                    } while (!mutableStateFlow.compareAndSet(current,
                            WatchAdsUiState.copy$default(uiState, 0, 0, false, null, false, false, false,
                            error != null ? error.getMessage() : null, false, false, false, 0, false, false, 16223)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
