/*
 * Produces a ClassKeyMap of view-model class names, each added together with Boolean.TRUE. The
 * nineteen names are listed in the same order as the cases of SwitchingProvider.get. The map is
 * rebuilt on every call, and its size checks must match the number of names added.
 */
package app.di;

import androidx.appcompat.widget.d0_2;

import checks.Preconditions;

import components.GeneratedComponent;

import hilt.ActivityEntryPoint;
import hilt.ViewModelKeysEntryPoint;

import inject.ClassKeyMap;

public final class ViewModelMapProvider implements Injectable, ActivityEntryPoint, ViewModelKeysEntryPoint, GeneratedComponent {
    public final SingletonComponent component;
    public final ComponentHolder componentHolder;

    public ViewModelMapProvider(SingletonComponent component, ComponentHolder componentHolder) {
        this.component = component;
        this.componentHolder = componentHolder;
    }

    public final ClassKeyMap createViewModelMap() {
        // 19 is the number of names added below; checkNonNegative rejects a negative count.
        Preconditions.checkNonNegative(19, "expectedSize");
        d0_2 builder = new d0_2(7);
        // The array gets 38 slots, twice the 19 names passed to builder.l, and b is reset to 0
        // before any name is added.
        builder.c = new Object[38];
        builder.b = 0;
        Boolean bool = Boolean.TRUE;
        // Each call passes Boolean.TRUE with one fully qualified class name. The names are in
        // alphabetical order, the same order as the cases in SwitchingProvider.get.
        builder.l(bool, "com.briroza.share.app.viewModels.BlockedUsersViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.ChangePassViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.ChatDetailViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.ChatViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.EditProfileViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.ForgotPasswordViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.HelpViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.LoginViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.LogoutViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.NotificationViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.ProfileViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.ReportBlockViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.ReportsViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.SessionViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.SignupViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.SplashViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.StripeViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.SubscriptionViewModel");
        builder.l(bool, "com.briroza.share.app.viewModels.WatchAdsViewModel");
        // The result of builder.c() is wrapped in a new ClassKeyMap on each call, so no map
        // instance is shared between callers.
        return new ClassKeyMap(builder.c());
    }
}
