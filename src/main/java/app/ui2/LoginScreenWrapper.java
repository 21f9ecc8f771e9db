/*
 * Stores every argument of AccountScreen.LoginScreen so the composer can call it again later with
 * a new Composer. Each invoke renders the login screen again with the same view model, three
 * callbacks, navigator and flag values the wrapper was built with.
 */
package app.ui2;

import com.briroza.share.app.viewModels.LoginViewModel;

import app.coroutine.Unit;
import functions.ComposeFunction0;
import functions.Function2;
import navigation.AppNavigator;
import runtime.ComposeRuntime;
import runtime.Composer;

public final class LoginScreenWrapper implements Function2 {
    public final LoginViewModel loginViewModel;
    public final ComposeFunction0 onFirstAction;
    public final ComposeFunction0 onSecondAction;
    public final ComposeFunction0 onThirdAction;
    public final AppNavigator navigator;
    /**
     * Changed-bit flags from the first call; invoke sets bit 0 on them before passing them on.
     */
    public final int changedFlags;
    public final int defaultMask;

    public LoginScreenWrapper(LoginViewModel loginViewModel, ComposeFunction0 onFirstAction, ComposeFunction0 onSecondAction, ComposeFunction0 onThirdAction, AppNavigator navigator, int changedFlags, int defaultMask) {
        this.loginViewModel = loginViewModel;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Example: captured flags of 6 become 7 before updateChangedFlags processes them, and
        // defaultMask is passed on unchanged.
        int flags = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        int mask = this.defaultMask;
        AccountScreen.LoginScreen(this.loginViewModel, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.navigator, composer, flags, mask);
        return Unit.INSTANCE;
    }
}
