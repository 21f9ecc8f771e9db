/*
 * No-argument callback that passes the LogoutViewModel's viewModelScope and a new
 * InternetCheckAction to dd.d0_2.w. It then returns cc.b0_2.a. The variant only changes the last
 * argument given to InternetCheckAction.
 */
package app.ui2;

import androidx.lifecycle.ViewModelKt;

import app.chat.InternetCheckAction;

import com.briroza.share.app.viewModels.LogoutViewModel;

public final class LogoutAction implements rc.a_2 {
    public final int variant;
    public final LogoutViewModel viewModel;

    public LogoutAction(LogoutViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 builds InternetCheckAction with 1 as its last argument; any other variant
        // passes 0, so variant 2 behaves exactly like variant 1.
        switch (variant) {
            case 0:
                {
                    LogoutViewModel viewModel = this.viewModel;
                    // The null second argument and the trailing 3 are the same in both branches.
                    dd.d0_2.w(ViewModelKt.getViewModelScope(viewModel), null, new InternetCheckAction(viewModel, null, 1), 3);
                    break;
                }
            default:
                {
                    LogoutViewModel viewModel = this.viewModel;
                    dd.d0_2.w(ViewModelKt.getViewModelScope(viewModel), null, new InternetCheckAction(viewModel, null, 0), 3);
                    break;
                }
        }
        return cc.b0_2.a;
    }
}
