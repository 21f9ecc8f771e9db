/*
 * A no-argument callback bound to one ChatViewModel. Modes 0 to 3 each call refresh. Any other
 * mode reads the current ChatScreenState from uiState, copies it with the location_fetch_failed
 * string in one argument slot, and stores the copy back through j.
 */
package app.ui2;

import com.briroza.share.app.R;
import com.briroza.share.app.viewModels.ChatViewModel;

import app.chat.ChatScreenState;

public final class ChatActionRunner implements rc.a_2 {
    public final int mode;
    public final ChatViewModel viewModel;

    public ChatActionRunner(ChatViewModel chatViewModel, int mode) {
        this.mode = mode;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 3 run the same code, so only the value chosen by the creator separates them.
        switch (this.mode) {
            case 0:
                this.viewModel.refresh();
                return cc.b0_2.a;
            case 1:
                this.viewModel.refresh();
                return cc.b0_2.a;
            case 2:
                this.viewModel.refresh();
                return cc.b0_2.a;
            case 3:
                this.viewModel.refresh();
                return cc.b0_2.a;
            default:
                // Shows the location fetch failure message in the screen state.
                ChatViewModel chatViewModel = this.viewModel;
                gd.k1_2 uiState = chatViewModel.uiState;
                // The copy starts from the current getValue() result. The string is resolved from
                // the view model's appContext at the moment the callback runs.
                uiState.j(null, ChatScreenState.copy((ChatScreenState) uiState.getValue(), null, null, 0, 0, 0, 0, false, false, 0, false, false, null, null, chatViewModel.appContext.getString(R.string.location_fetch_failed), false, null, 57343));
                return cc.b0_2.a;
        }
    }
}
