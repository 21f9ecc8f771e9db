/*
 * Application-wide holder of an AppModule and eleven providers, each a ProviderFactory over this
 * component wrapped by DoubleCheck.provider. SwitchingProvider reads several of these fields when
 * it builds view models.
 */
package app.di;

import components.GeneratedComponent;

import inject.DoubleCheck;
import inject.Provider;

import modules.AppModule;

public final class SingletonComponent implements ProfileApi, dagger.hilt.android.internal.managers.d_2, GeneratedComponent {
    /**
     * Source of the application Context that SwitchingProvider passes to StripeViewModel and
     * SubscriptionViewModel.
     */
    public final AppModule appModule;
    public final SingletonComponent self = this;
    public final Provider blockedUsersFactory;
    public final Provider sessionRepositoryProvider;
    public final Provider profileFactory;
    public final Provider chatFactory;
    public final Provider chatDetailFactory;
    public final Provider chatRepositoryProvider;
    public final Provider userRepositoryProvider;
    public final Provider resourcesProvider;
    public final Provider socketProvider;
    public final Provider fileRepositoryProvider;
    public final Provider authProvider;

    public SingletonComponent(AppModule appModule) {
        this.appModule = appModule;
        // The integer given to ProviderFactory, not the field order, selects what each provider
        // yields. For example, profileFactory gets 4 and chatDetailFactory gets 2, while the
        // values 0 to 10 each appear exactly once.
        this.blockedUsersFactory = DoubleCheck.provider(new ProviderFactory(this, 0));
        this.sessionRepositoryProvider = DoubleCheck.provider(new ProviderFactory(this, 1));
        this.profileFactory = DoubleCheck.provider(new ProviderFactory(this, 4));
        this.chatFactory = DoubleCheck.provider(new ProviderFactory(this, 3));
        this.chatDetailFactory = DoubleCheck.provider(new ProviderFactory(this, 2));
        this.chatRepositoryProvider = DoubleCheck.provider(new ProviderFactory(this, 5));
        this.userRepositoryProvider = DoubleCheck.provider(new ProviderFactory(this, 6));
        this.resourcesProvider = DoubleCheck.provider(new ProviderFactory(this, 7));
        this.socketProvider = DoubleCheck.provider(new ProviderFactory(this, 8));
        this.fileRepositoryProvider = DoubleCheck.provider(new ProviderFactory(this, 9));
        this.authProvider = DoubleCheck.provider(new ProviderFactory(this, 10));
    }
}
