/*
 * Deferred call to AccountScreen.AccountSettingsScreen. It captures five callbacks, two w5.y_2
 * values, three view models and the caller's changed bits, then replays them all with whatever
 * composer it is invoked with. The stored changed value gets bit 0 set on each replay before
 * passing through i1.v_2.I.
 */
package app.ui2;

import com.briroza.share.app.viewModels.LogoutViewModel;
import com.briroza.share.app.viewModels.ProfileViewModel;
import com.briroza.share.app.viewModels.SessionViewModel;

public final class ProfileScreenLambda implements rc.d_2 {
    public final rc.a_2 onLogoutClick;
    public final rc.a_2 onProfileClick;
    public final rc.a_2 onSessionClick;
    public final rc.a_2 onBack;
    public final rc.a_2 onRetry;
    public final w5.y_2 navHost;
    public final w5.y_2 snackbarState;
    public final LogoutViewModel viewModel;
    public final SessionViewModel sessionViewModel;
    public final ProfileViewModel profileViewModel;
    /**
     * Bits received from the original call; the stored value is never modified, and bit 0 is only
     * added to a copy at each replay.
     */
    public final int changed;

    public ProfileScreenLambda(rc.a_2 onLogoutClick, rc.a_2 onProfileClick, rc.a_2 onSessionClick, rc.a_2 onBack,
            rc.a_2 onRetry, w5.y_2 navHost, w5.y_2 snackbarState, LogoutViewModel viewModel,
            SessionViewModel sessionViewModel, ProfileViewModel profileViewModel, int changed) {
        this.onLogoutClick = onLogoutClick;
        this.onProfileClick = onProfileClick;
        this.onSessionClick = onSessionClick;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.navHost = navHost;
        this.snackbarState = snackbarState;
        this.viewModel = viewModel;
        this.sessionViewModel = sessionViewModel;
        this.profileViewModel = profileViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer comes from the arguments; obj2 is not read.
        i1.p_2 composer = (i1.p_2) obj;
        // changed | 1 sets the lowest bit, e.g. 4 becomes 5 and 5 stays 5.
        int updatedChanged = i1.v_2.I(changed | 1);
        // Arguments follow AccountSettingsScreen's parameter order, so reordering the captured
        // fields here would swap callbacks.
        AccountScreen.AccountSettingsScreen(onLogoutClick, this.onProfileClick, onSessionClick, onBack, onRetry,
                navHost, snackbarState, viewModel, sessionViewModel, profileViewModel, composer, updatedChanged);
        return cc.b0_2.a;
    }
}
