/*
 * Registers ReportBlockViewModel with Hilt. One module marks the class key as present, and the
 * other binds the instance into the ViewModel map under the same lazy class key.
 */
package com.briroza.share.app.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportBlockViewModel_HiltModules {
  private ReportBlockViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters. The value true is never varied.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReportBlockViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The injected ReportBlockViewModel is exposed as a ViewModel map entry under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportBlockViewModel.class)
    public abstract ViewModel binds(ReportBlockViewModel vm);
  }
}
