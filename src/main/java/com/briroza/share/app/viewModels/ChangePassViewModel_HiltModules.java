/*
 * Registers ChangePassViewModel in two Dagger multibinding maps keyed lazily by class. BindsModule
 * maps the class to the view model as a ViewModel, and KeyModule maps the same key to the constant
 * true.
 */
package com.briroza.share.app.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangePassViewModel_HiltModules {
  private ChangePassViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangePassViewModel.class)
    public abstract ViewModel binds(ChangePassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangePassViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
