/*
 * Registers NotificationViewModel with Hilt through a key-presence entry and a ViewModel map
 * binding. Both entries are keyed lazily by the class.
 */
package com.briroza.share.app.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returning true only marks the key as present. Hilt reads which classes appear, not the
     * value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NotificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding maps the NotificationViewModel class key to the injected instance,
     * typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NotificationViewModel.class)
    public abstract ViewModel binds(NotificationViewModel vm);
  }
}
