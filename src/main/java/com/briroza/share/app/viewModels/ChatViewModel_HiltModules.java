/*
 * Registers ChatViewModel under its own class key in two maps: BindsModule adds it to the
 * ViewModel map, and KeyModule adds the value true to a boolean map under that same key.
 */
package com.briroza.share.app.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Abstract with no body: the graph serves the injected ChatViewModel as this map entry.
    @Binds
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    public abstract ViewModel binds(ChatViewModel viewModel);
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
    @LazyClassKey(ChatViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
