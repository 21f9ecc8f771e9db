/*
 * Registers ForgotPasswordViewModel under its class key twice: BindsModule exposes the injected
 * instance as a ViewModel map entry, and KeyModule puts true in a boolean map for the same key.
 */
package com.briroza.share.app.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ForgotPasswordViewModel_HiltModules {
  // Private; the outer class only holds the two nested modules.
  private ForgotPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForgotPasswordViewModel.class)
    public abstract ViewModel binds(ForgotPasswordViewModel viewModel);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForgotPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
