/*
 * Bundles many argument-less navigation callbacks into one class. The integer id fixed at
 * construction picks which action invoke runs against the stored AppNavigator. Ids 0 to 11 call
 * static NavGraphKt helpers and return whatever those return. The other ids either push a fixed
 * route object or pop the back stack, then return b0_2.a. Neither field changes after
 * construction, so an instance always performs the same action.
 */
package actions;

import app.coroutine.b0_2;

import com.briroza.share.app.routes.Blocked;
import com.briroza.share.app.routes.HelpCenter;
import com.briroza.share.app.routes.ManageSubscription;
import com.briroza.share.app.routes.NavGraphKt;
import com.briroza.share.app.routes.Notification;
import com.briroza.share.app.routes.Referral;
import com.briroza.share.app.routes.Reports;
import com.briroza.share.app.routes.Subscription;

import functions.ComposeFunction0;

import navigation.AppNavigator;

public final class RouteAction implements ComposeFunction0 {
    /**
     * Selects the branch in invoke; 0 to 28 have their own case, and any other value, negatives
     * included, pops the back stack.
     */
    public final int id;
    /**
     * Target of every action; only ids 16 and 28 check it for null, so every other id needs a
     * non-null navigator or invoke throws NullPointerException.
     */
    public final AppNavigator navigator;

    /**
     * Takes the navigator first and the id second, the reverse of the field order.
     */
    public RouteAction(AppNavigator appNavigator, int i) {
        this.id = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 11 hand back the helper's own result, so callers must not expect b0_2.a from
        // them.
        switch (this.id) {
            case 0:
                return NavGraphKt.openRoute(this.navigator);
            case 1:
                return NavGraphKt.AuthGraph$lambda$6$lambda$5(this.navigator);
            case 2:
                return NavGraphKt.AuthGraph$lambda$6$lambda$5$lambda$4(this.navigator);
            case 3:
                return NavGraphKt.AuthGraph$lambda$6$lambda$5$lambda$4$lambda$3(this.navigator);
            case 4:
                return NavGraphKt.AuthGraph$lambda$6$lambda$5$lambda$4$lambda$3$lambda$2(this.navigator);
            case 5:
                return NavGraphKt.AuthGraph$lambda$24$lambda$23(this.navigator);
            case 6:
                return NavGraphKt.AuthGraph$lambda$24$lambda$23$lambda$22(this.navigator);
            case 7:
                return NavGraphKt.AuthGraph$lambda$12$lambda$11$lambda$10(this.navigator);
            case 8:
                return NavGraphKt.AuthGraph$lambda$12$lambda$11(this.navigator);
            case 9:
                return NavGraphKt.AuthGraph$lambda$12(this.navigator);
            case 10:
                return NavGraphKt.AuthGraph$lambda$1(this.navigator);
            case 11:
                return NavGraphKt.openGraphRoute(this.navigator);
            case 12:
                // Ids 12 to 15, 17 to 19, 25, 27 and the default branch all pop one entry off the
                // back stack and nothing more.
                this.navigator.popBackStack();
                return b0_2.a;
            case 13:
                this.navigator.popBackStack();
                return b0_2.a;
            case 14:
                this.navigator.popBackStack();
                return b0_2.a;
            case 15:
                this.navigator.popBackStack();
                return b0_2.a;
            // Unlike the unchecked branches, a null navigator is skipped here and b0_2.a is still
            // returned.
            case 16: {
                AppNavigator navigator = this.navigator;
                if (navigator != null) {
                    AppNavigator.navigate(navigator, Subscription.INSTANCE);
                }
                return b0_2.a;
            }
            case 17:
                this.navigator.popBackStack();
                return b0_2.a;
            case 18:
                this.navigator.popBackStack();
                return b0_2.a;
            case 19:
                this.navigator.popBackStack();
                return b0_2.a;
            case 20:
                // Ids 20 to 24 and 26 each push one fixed route object, without a null check on
                // the navigator.
                AppNavigator.navigate(this.navigator, HelpCenter.INSTANCE);
                return b0_2.a;
            case 21:
                AppNavigator.navigate(this.navigator, Blocked.INSTANCE);
                return b0_2.a;
            case 22:
                AppNavigator.navigate(this.navigator, Reports.INSTANCE);
                return b0_2.a;
            case 23:
                AppNavigator.navigate(this.navigator, ManageSubscription.INSTANCE);
                return b0_2.a;
            case 24:
                AppNavigator.navigate(this.navigator, Referral.INSTANCE);
                return b0_2.a;
            case 25:
                this.navigator.popBackStack();
                return b0_2.a;
            case 26:
                AppNavigator.navigate(this.navigator, Notification.INSTANCE);
                return b0_2.a;
            case 27:
                this.navigator.popBackStack();
                return b0_2.a;
            // Pops like ids 12 to 15, but a null navigator is tolerated instead of throwing.
            case 28: {
                AppNavigator navigator = this.navigator;
                if (navigator != null) {
                    navigator.popBackStack();
                }
                return b0_2.a;
            }
            default:
                this.navigator.popBackStack();
                return b0_2.a;
        }
    }
}
