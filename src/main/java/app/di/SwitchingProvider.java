/*
 * Builds one view model per get call, with index choosing among nineteen types. Shared
 * dependencies come from the providers on SingletonComponent. Each call also gets a
 * ServiceCallWrapper from factoryHolder.createRepository(), and some cases take the c1 owner from
 * factoryHolder or the Context from the AppModule. Cases 0 to 18 follow the same order as the
 * class names in ViewModelMapProvider.createViewModelMap, and any other index throws
 * AssertionError carrying the index.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.c1;

import com.briroza.share.app.viewModels.BlockedUsersViewModel;
import com.briroza.share.app.viewModels.ChangePassViewModel;
import com.briroza.share.app.viewModels.ChatDetailViewModel;
import com.briroza.share.app.viewModels.ChatViewModel;
import com.briroza.share.app.viewModels.EditProfileViewModel;
import com.briroza.share.app.viewModels.ForgotPasswordViewModel;
import com.briroza.share.app.viewModels.HelpViewModel;
import com.briroza.share.app.viewModels.LoginViewModel;
import com.briroza.share.app.viewModels.LogoutViewModel;
import com.briroza.share.app.viewModels.NotificationViewModel;
import com.briroza.share.app.viewModels.ProfileViewModel;
import com.briroza.share.app.viewModels.ReportBlockViewModel;
import com.briroza.share.app.viewModels.ReportsViewModel;
import com.briroza.share.app.viewModels.SessionViewModel;
import com.briroza.share.app.viewModels.SignupViewModel;
import com.briroza.share.app.viewModels.SplashViewModel;
import com.briroza.share.app.viewModels.StripeViewModel;
import com.briroza.share.app.viewModels.SubscriptionViewModel;
import com.briroza.share.app.viewModels.WatchAdsViewModel;

import io.socket.client.Socket;

import app.api.ServiceCallWrapper;
import app.auth.ChatRepository;
import app.data.ContextHolder;
import app.data.FcmTokenFetcher;
import app.data.LocationUtils;
import app.data.UserPrefsRepository;

import inject.Provider;

import repository.UserRepository;

public final class SwitchingProvider implements Provider {
    /**
     * Supplies the user, chat, session, resources, socket, file and auth providers, and through
     * appModule the application Context.
     */
    public final SingletonComponent component;
    /**
     * Gives the ServiceCallWrapper through createRepository, and the c1 owner that four of the
     * view models receive.
     */
    public final ViewModelComponent factoryHolder;
    /**
     * Fixed at construction; values 0 to 18 select a case in get, and any other value reaches the
     * default branch.
     */
    public final int index;

    public SwitchingProvider(SingletonComponent component, ViewModelComponent factoryHolder, int index) {
        this.component = component;
        this.factoryHolder = factoryHolder;
        this.index = index;
    }

    /**
     * Every dependency is fetched into a local before the constructor runs, so an exception from a
     * provider, a cast or createRepository leaves no partly built view model. createRepository is
     * called again on each get, never cached here.
     */
    @Override
    public final Object get() {
        ViewModelComponent factoryHolder = this.factoryHolder;
        SingletonComponent component = this.component;
        int index = this.index;
        switch (index) {
            // BlockedUsersViewModel takes the repository, chat repository and user repository, in
            // that order; it needs no Resources or session repository.
            case 0:
                ServiceCallWrapper repository = factoryHolder.createRepository();
                ChatRepository chatRepository = (ChatRepository) component.chatRepositoryProvider.get();
                UserRepository userRepo = (UserRepository) component.userRepositoryProvider.get();
                return new BlockedUsersViewModel(repository,chatRepository,userRepo);
            // ChangePassViewModel puts Resources first, then the repository, user repository, chat
            // repository and session repository. The get calls run in a different order from the
            // constructor arguments, so reordering the locals does not change what is passed.
            case 1:
                UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository1 = factoryHolder.createRepository();
                ChatRepository chatRepository1 = (ChatRepository) component.chatRepositoryProvider.get();
                UserPrefsRepository prefsRepository = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                Resources resources = (Resources) component.resourcesProvider.get();
                return new ChangePassViewModel(resources, repository1, userRepository, chatRepository1, prefsRepository);
            // ChatDetailViewModel is the only case that reads socketProvider. It also receives the
            // c1 owner from factoryHolder between Resources and the socket.
            case 2:
                ServiceCallWrapper repository2 = factoryHolder.createRepository();
                ChatRepository chatRepository2 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources1 = (Resources) component.resourcesProvider.get();
                c1 handle = factoryHolder.owner;
                Socket socket = (Socket) component.socketProvider.get();
                return new ChatDetailViewModel(repository2, chatRepository2, resources1, handle, socket);
            // ChatViewModel gets a LocationUtils created here on every call instead of one taken
            // from a provider, so two calls never share it.
            case 3:
                UserRepository userRepository1 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository3 = factoryHolder.createRepository();
                ChatRepository chatRepository3 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources2 = (Resources) component.resourcesProvider.get();
                UserPrefsRepository prefsRepository1 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                LocationUtils locationUtils = new LocationUtils();
                return new ChatViewModel(userRepository1, repository3, chatRepository3, resources2, prefsRepository1, locationUtils);
            // EditProfileViewModel takes the value of fileRepositoryProvider cast to
            // ContextHolder; if that provider yielded another type, the cast would throw
            // ClassCastException.
            case 4:
                UserRepository userRepository2 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository4 = factoryHolder.createRepository();
                ChatRepository chatRepository4 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources3 = (Resources) component.resourcesProvider.get();
                UserPrefsRepository prefsRepository2 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                ContextHolder contextHolder = (ContextHolder) component.fileRepositoryProvider.get();
                return new EditProfileViewModel(userRepository2, repository4, chatRepository4, resources3, prefsRepository2, contextHolder);
            // ForgotPasswordViewModel uses the same five dependencies as ChangePassViewModel, in
            // the same argument order with Resources first.
            case 5:
                UserRepository userRepository3 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository5 = factoryHolder.createRepository();
                ChatRepository chatRepository5 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources4 = (Resources) component.resourcesProvider.get();
                UserPrefsRepository prefsRepository3 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                return new ForgotPasswordViewModel(resources4, repository5, userRepository3, chatRepository5, prefsRepository3);
            // HelpViewModel needs no session repository; its arguments are the user repository,
            // repository, chat repository and Resources.
            case 6:
                UserRepository userRepository4 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository6 = factoryHolder.createRepository();
                ChatRepository chatRepository6 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources5 = (Resources) component.resourcesProvider.get();
                return new HelpViewModel(userRepository4, repository6, chatRepository6, resources5);
            // LoginViewModel is the only case that reads authProvider, cast to FcmTokenFetcher,
            // and it also receives the c1 owner as its last argument.
            case 7:
                UserRepository userRepository5 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository7 = factoryHolder.createRepository();
                ChatRepository chatRepository7 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources6 = (Resources) component.resourcesProvider.get();
                UserPrefsRepository prefsRepository4 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                FcmTokenFetcher authManager = (FcmTokenFetcher) component.authProvider.get();
                c1 handle1 = factoryHolder.owner;
                return new LoginViewModel(userRepository5, repository7, chatRepository7, resources6, prefsRepository4, authManager, handle1);
            // LogoutViewModel takes the user, service, chat and session repositories, and no
            // Resources.
            case 8:
                UserRepository userRepository6 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository8 = factoryHolder.createRepository();
                ChatRepository chatRepository8 = (ChatRepository) component.chatRepositoryProvider.get();
                UserPrefsRepository prefsRepository5 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                return new LogoutViewModel(userRepository6, repository8, chatRepository8, prefsRepository5);
            // NotificationViewModel uses the same three dependencies, in the same order, as
            // BlockedUsersViewModel in case 0.
            case 9:
                ServiceCallWrapper repository9 = factoryHolder.createRepository();
                ChatRepository chatRepository9 = (ChatRepository) component.chatRepositoryProvider.get();
                UserRepository userRepository7 = (UserRepository) component.userRepositoryProvider.get();
                return new NotificationViewModel(repository9, chatRepository9, userRepository7);
            // ProfileViewModel follows the ChangePassViewModel argument order: Resources,
            // repository, user repository, chat repository, session repository.
            case 10:
                UserRepository userRepository8 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository10 = factoryHolder.createRepository();
                ChatRepository chatRepository10 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources7 = (Resources) component.resourcesProvider.get();
                UserPrefsRepository prefsRepository6 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                return new ProfileViewModel(resources7, repository10, userRepository8, chatRepository10, prefsRepository6);
            // ReportBlockViewModel takes the five common dependencies with the user repository
            // first, and the c1 owner appended after the session repository.
            case 11:
                UserRepository userRepository9 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository11 = factoryHolder.createRepository();
                ChatRepository chatRepository11 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources8 = (Resources) component.resourcesProvider.get();
                UserPrefsRepository prefsRepository7 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                c1 handle2 = factoryHolder.owner;
                return new ReportBlockViewModel(userRepository9, repository11, chatRepository11, resources8, prefsRepository7, handle2);
            // ReportsViewModel repeats the dependency set and argument order of case 0.
            case 12:
                ServiceCallWrapper repository12 = factoryHolder.createRepository();
                ChatRepository chatRepository12 = (ChatRepository) component.chatRepositoryProvider.get();
                UserRepository userRepository10 = (UserRepository) component.userRepositoryProvider.get();
                return new ReportsViewModel(repository12, chatRepository12, userRepository10);
            // SessionViewModel needs only the session repository, so this index creates no
            // ServiceCallWrapper.
            case 13:
                UserPrefsRepository userPrefsRepository = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                return new SessionViewModel(userPrefsRepository);
            // SignupViewModel takes no session repository, but does take the c1 owner as its last
            // argument.
            case 14:
                UserRepository userRepository14 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository13 = factoryHolder.createRepository();
                ChatRepository chatRepository13 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources9 = (Resources) component.resourcesProvider.get();
                c1 handle3 = factoryHolder.owner;
                return new SignupViewModel(userRepository14, repository13, chatRepository13, resources9, handle3);
            // SplashViewModel, like case 13, depends on the session repository alone.
            case 15:
                UserPrefsRepository prefsRepository9 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                return new SplashViewModel(prefsRepository9);
            // StripeViewModel receives the application Context straight from the AppModule field
            // rather than through a provider, and takes no Resources.
            case 16:
                UserRepository userRepository11 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository14 = factoryHolder.createRepository();
                ChatRepository chatRepository14 = (ChatRepository) component.chatRepositoryProvider.get();
                Context context = component.appModule.context;
                return new StripeViewModel(userRepository11, repository14, chatRepository14,context);
            // SubscriptionViewModel takes the five common dependencies, with the AppModule Context
            // appended last.
            case 17:
                UserRepository userRepository12 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository15 = factoryHolder.createRepository();
                ChatRepository chatRepository15 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources10 = (Resources) component.resourcesProvider.get();
                UserPrefsRepository prefsRepository10 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                Context context1 = component.appModule.context;
                return new SubscriptionViewModel(userRepository12, repository15, chatRepository15, resources10, prefsRepository10,context1);
            // WatchAdsViewModel uses the ChangePassViewModel argument order, with Resources first.
            case 18:
                UserRepository userRepository13 = (UserRepository) component.userRepositoryProvider.get();
                ServiceCallWrapper repository16 = factoryHolder.createRepository();
                ChatRepository chatRepository16 = (ChatRepository) component.chatRepositoryProvider.get();
                Resources resources11 = (Resources) component.resourcesProvider.get();
                UserPrefsRepository prefsRepository11 = (UserPrefsRepository) component.sessionRepositoryProvider.get();
                return new WatchAdsViewModel(resources11, repository16, userRepository13, chatRepository16, prefsRepository11);
            // Any index outside 0 to 18 ends here and throws AssertionError with that index.
            default:
                throw new AssertionError(index);
        }
    }
}
