/*
 * Two zero-argument actions share this class, and the variant picks which one runs. Variant 0
 * comes from the profile screen's autopay button. It either writes a no-internet message into the
 * profile UI state or launches a coroutine on the view model scope that carries the requested
 * action. Variant 1 forwards a reader, a flag and settings to a static call on
 * Http2Connection.ReaderRunnable. The constructor that picks the variant sets the fields once, and
 * only invoke reads them.
 */
package app.ui2;

import androidx.lifecycle.ViewModelKt;

import com.briroza.share.app.R;
import com.briroza.share.app.viewModels.ProfileViewModel;

import app.coroutine.Unit;
import coroutines.CoroutineLauncher;
import flows.StateFlowImpl;
import functions.ComposeFunction0;
import app.viewmodel.ViewModelCoroutine;
import app.chat.ProfileUiState;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class ConnectivityRetryAction implements ComposeFunction0 {
    /**
     * The two constructors set this to 0 or 1; invoke sends every non-zero value to the default
     * branch.
     */
    public final int variant;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    public ConnectivityRetryAction(Http2Connection.ReaderRunnable readerRunnable, boolean flag, Settings settings) {
        this.variant = 1;
        this.target = readerRunnable;
        this.flag = flag;
        this.argument = settings;
    }

    public ConnectivityRetryAction(boolean cancelled, ProfileViewModel profileViewModel, String action) {
        this.variant = 0;
        this.flag = cancelled;
        this.target = profileViewModel;
        this.argument = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                String action = (String) this.argument;

                // When the subscription is cancelled, the click does nothing and still returns
                // Unit.
                if (!this.flag) {
                    // Connectivity is checked when the click happens, not when the action is
                    // built, so a remembered instance sees the current network.
                    if (!profileViewModel.connectivity.isConnected()) {
                        StateFlowImpl uiState = profileViewModel.uiState;
                        // Retry until the error state is stored without a concurrent update in between
                        while (true) {
                            Object value = uiState.getValue();
                            ProfileUiState profileUiState = (ProfileUiState) value;
                            // The message is looked up inside the loop, so each retry builds its
                            // copy from the value it has just read.
                            String message = profileViewModel.context.getString(R.string.no_internet_connection);

                            if (uiState.compareAndSet(value, ProfileUiState.copy(profileUiState, false, message, null, null, 61))) {
                                break;
                            }
                        }
                    } else {
                        // This runs only when connected: the action string ("pause" or "resume"
                        // from the subscription card) goes to the view model coroutine, and the UI
                        // state is not touched here.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(profileViewModel), null, new ViewModelCoroutine(profileViewModel, action, null, 12), 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable) this.target;
                Settings settings = (Settings) this.argument;
                return Http2Connection.ReaderRunnable.f(readerRunnable, this.flag, settings);
        }
    }
}
