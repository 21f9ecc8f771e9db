/*
 * Registers BlockedUsersViewModel in two Dagger multibinding maps, each keyed lazily by class.
 * BindsModule maps the class to the view model as a ViewModel. KeyModule maps the same class key
 * to true.
 */
package com.briroza.share.app.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlockedUsersViewModel_HiltModules {
  private BlockedUsersViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlockedUsersViewModel.class)
    public abstract ViewModel binds(BlockedUsersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlockedUsersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
