/*
 * Registers SignupViewModel in two Dagger maps keyed by its class name: BindsModule maps that key
 * to the view model, and KeyModule maps the same key to true.
 */
package com.briroza.share.app.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignupViewModel_HiltModules {
  private SignupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and never run: Dagger serves the injected SignupViewModel as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SignupViewModel.class)
    public abstract ViewModel binds(SignupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignupViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
