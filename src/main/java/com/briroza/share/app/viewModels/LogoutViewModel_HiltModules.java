/*
 * Registers LogoutViewModel with Hilt through two Dagger modules. Both modules contribute entries
 * keyed lazily by the ViewModel class.
 */
package com.briroza.share.app.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data. Only the presence of the LogoutViewModel key in this map
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LogoutViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method has no body. Dagger uses the parameter-to-return relation to put the injected
     * LogoutViewModel into the ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LogoutViewModel.class)
    public abstract ViewModel binds(LogoutViewModel vm);
  }
}
