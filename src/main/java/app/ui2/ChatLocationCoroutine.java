/*
 * Runs one of three short coroutine bodies, chosen by kind, that read the ChatScreenState held in
 * screenState and act on the ChatViewModel. Kind 0 sends a pending success message to
 * SnackbarController and clears it in the view model's uiState. Kind 1 passes the state's location
 * to updateLocation. Any other kind does the same as kind 0 for a pending error message. create
 * copies the instance with a new continuation and invoke runs that copy; invokeSuspend returns
 * unit from every branch, so a run ends without suspending.
 */
package app.ui2;

import app.chat.ChatScreenState;
import com.briroza.share.app.viewModels.ChatViewModel;
import com.google.android.gms.ads.AdSize;
import app.data.SnackbarController;
import theme.AppColors;

public final class ChatLocationCoroutine extends ic.i_2 implements rc.d_2 {
    public final int kind;
    public final ChatViewModel viewModel;
    public final i1.e1_2 screenState;

    /**
     * This overload always yields kind 1, and the other takes kind from its last argument; create
     * picks between them so that each copy keeps its kind.
     */
    public ChatLocationCoroutine(ChatViewModel chatViewModel, i1.e1_2 screenState, gc.c_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.viewModel = chatViewModel;
        this.screenState = screenState;
    }

    public ChatLocationCoroutine(i1.e1_2 screenState, ChatViewModel chatViewModel, gc.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.screenState = screenState;
        this.viewModel = chatViewModel;
    }

    @Override
    public final gc.c_2 create(Object obj, gc.c_2 continuation) {
        switch (this.kind) {
            case 0:
                ChatViewModel chatViewModel = this.viewModel;
                return new ChatLocationCoroutine(this.screenState, chatViewModel, continuation, 0);
            case 1:
                return new ChatLocationCoroutine(this.viewModel, this.screenState, continuation);
            default:
                ChatViewModel chatViewModel2 = this.viewModel;
                return new ChatLocationCoroutine(this.screenState, chatViewModel2, continuation, 2);
        }
    }

    /**
     * Every branch does the same thing: it builds a fresh instance through create and runs
     * invokeSuspend with unit, discarding the result, so callers always get unit back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ChatLocationCoroutine chatLocationCoroutine = (ChatLocationCoroutine) create((dd.a0_2) obj, (gc.c_2) obj2);
                cc.b0_2 unit = cc.b0_2.a;
                chatLocationCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                ChatLocationCoroutine chatLocationCoroutine2 = (ChatLocationCoroutine) create((dd.a0_2) obj, (gc.c_2) obj2);
                cc.b0_2 unit2 = cc.b0_2.a;
                chatLocationCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                ChatLocationCoroutine chatLocationCoroutine3 = (ChatLocationCoroutine) create((dd.a0_2) obj, (gc.c_2) obj2);
                cc.b0_2 unit3 = cc.b0_2.a;
                chatLocationCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        cc.b0_2 unit = cc.b0_2.a;
        ChatViewModel chatViewModel = this.viewModel;
        i1.a3_2 state = this.screenState;
        switch (this.kind) {
            case 0: {
                hc.a_2 coroutineSingletons = hc.a_2.COROUTINE_SUSPENDED;
                fb.f_2.K(obj);
                AdSize adSize = ChatScreenKt.adSize;
                // The message is read from the snapshot in screenState, but the clearing write
                // below goes to chatViewModel.uiState and starts from that flow's current value.
                String successMessage = ((ChatScreenState) state.getValue()).successMessage;
                if (successMessage != null) {
                    fd.e_2 messages = SnackbarController.messages;
                    SnackbarController.emitMessage(successMessage, AppColors.snackbarDuration, 4);
                    gd.k1_2 uiState = chatViewModel.uiState;
                    // Clear the shown message from the screen state
                    uiState.j(null,
                            ChatScreenState.copy((ChatScreenState) uiState.getValue(), null, null, 0, 0, 0, 0, false, false, 0, false, false,
                            null, null, null, false, null, 32767));
                }
                return unit;
            }
            case 1: {
                hc.a_2 coroutineSingletons2 = hc.a_2.COROUTINE_SUSPENDED;
                fb.f_2.K(obj);
                AdSize adSize2 = ChatScreenKt.adSize;
                // Latitude and longitude are each read from screenState again rather than from one
                // saved snapshot. The location is sent only when ad.n_2.x0 returns false for the
                // latitude.
                if (!ad.n_2.x0(((ChatScreenState) state.getValue()).location.getLatitude())) {
                    chatViewModel.updateLocation(((ChatScreenState) state.getValue()).location.getLatitude(), ((ChatScreenState) state.getValue()).location.getLongitude(), true);
                }
                return unit;
            }
            default: {
                hc.a_2 coroutineSingletons3 = hc.a_2.COROUTINE_SUSPENDED;
                fb.f_2.K(obj);
                AdSize adSize3 = ChatScreenKt.adSize;
                String errorMessage = ((ChatScreenState) state.getValue()).errorMessage;
                if (errorMessage != null) {
                    // Unlike the success branch, no AppColors.snackbarDuration is passed; 0L and 6
                    // are used instead.
                    SnackbarController.emitMessage(errorMessage, 0L, 6);
                    gd.k1_2 uiState2 = chatViewModel.uiState;
                    // Uses the same read, copy and write steps as the success branch; only the
                    // final argument of copy differs.
                    uiState2.j(null,
                            ChatScreenState.copy((ChatScreenState) uiState2.getValue(), null, null, 0, 0, 0, 0, false, false, 0, false, false,
                            null, null, null, false, null, 57343));
                }
                return unit;
            }
        }
    }
}
