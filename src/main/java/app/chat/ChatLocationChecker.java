/*
 * Decides, when run as a coroutine, how the chat screen reacts to the device's location state. The
 * view model's isLocationEnabled check and the LocationUtils permission check pick a branch. Each
 * branch either rewrites uiState with a copy of the current ChatScreenState or asks the view model
 * to request access, and a granted branch also starts vm.fetchLocation with the held client. The
 * variant field picks between two sets of branches, and the body has no suspension point, so
 * invokeSuspend always returns Unit on its first run.
 */
package app.chat;

import android.content.Context;

import app.data.LocationUtils;

import com.briroza.share.app.R;
import com.briroza.share.app.viewModels.ChatViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowImpl;

// ============================================================
// Chat Location Checker
// ============================================================

public final class ChatLocationChecker extends SuspendLambda implements Function2 {
    /**
     * 0 selects the path that falls back to requesting access; any other value selects the path
     * that only reports the outcome through uiState.
     */
    public final int variant;
    public final ChatViewModel viewModel;
    public final Context context;
    public final FusedLocationProviderClient locationClient;

    public ChatLocationChecker(ChatViewModel viewModel, Context context,
                        FusedLocationProviderClient locationClient,
                        Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
        this.context = context;
        this.locationClient = locationClient;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four captured values onto a fresh instance bound to the new continuation, so
        // a restarted lambda takes the same branch.
        return new ChatLocationChecker(viewModel, context, locationClient, continuation, variant);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the scope is otherwise
        // ignored.
        return ((ChatLocationChecker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatViewModel vm = viewModel;
        Context ctx = context;

        if (variant == 0) {
            if (vm.isLocationEnabled(ctx)) {
                // getClass only forces a null check on locationUtils; the permission check after
                // it is a static call.
                vm.locationUtils.getClass();
                if (LocationUtils.isLocationPermissionGranted(ctx)) {
                    StateFlowImpl sf = vm.uiState;
                    ChatScreenState current = (ChatScreenState) sf.getValue();
                    ContentStyle darkTheme = ContentStyle.STYLE_ACCENT;
                    ViewMode loadingMode = ViewMode.MODE_LOADING;
                    ChatScreenState newState = ChatScreenState.copy(current, null, null, 0, 0, 0, 0, false, false, 0, false, false, darkTheme, loadingMode, null, false, null, 59391);
                    sf.getClass();
                    sf.updateState(null, newState);
                    // The loading state is written before the fetch starts, so any state that
                    // fetchLocation sets itself is not overwritten by it.
                    vm.fetchLocation(ctx, locationClient);
                    return unit;
                }
            }
            vm.requestLocationAccess(ctx);
            return unit;
        }

        StateFlowImpl sf = vm.uiState;
        if (!vm.isLocationEnabled(ctx)) {
            // Location services off: the state gets STYLE_PRIMARY and MODE_NORMAL, and no fetch
            // starts.
            ChatScreenState newState = ChatScreenState.copy((ChatScreenState) sf.getValue(), null, null, 0, 0, 0, 0, false, false, 0, false, false, ContentStyle.STYLE_PRIMARY, ViewMode.MODE_NORMAL, null, false, null, 59391);
            sf.updateState(null, newState);
        } else {
            vm.locationUtils.getClass();
            if (LocationUtils.isLocationPermissionGranted(ctx)) {
                ChatScreenState newState = ChatScreenState.copy((ChatScreenState) sf.getValue(), null, null, 0, 0, 0, 0, false, false, 0, false, false, ContentStyle.STYLE_ACCENT, ViewMode.MODE_LOADING, null, false, null, 59391);
                sf.updateState(null, newState);
                vm.fetchLocation(ctx, locationClient);
            } else {
                // Services on but permission missing: instead of requesting access as variant 0
                // does, the state gets STYLE_ACCENT, a null mode and the permission message read
                // from appContext.
                ChatScreenState newState = ChatScreenState.copy((ChatScreenState) sf.getValue(), null, null, 0, 0, 0, 0, false, false, 0, false, false, ContentStyle.STYLE_ACCENT, null, vm.appContext.getString(R.string.location_permission_still_required), false, null, 55295);
                sf.updateState(null, newState);
            }
        }
        return unit;
    }
}
