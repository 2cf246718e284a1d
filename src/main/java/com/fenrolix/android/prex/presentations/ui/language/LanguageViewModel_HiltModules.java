/*
 * Registers LanguageViewModel under a lazy class key in two Dagger map multibindings: KeyModule
 * contributes a boolean true for that key, and BindsModule maps the same key to the injected
 * LanguageViewModel typed as ViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.language;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageViewModel_HiltModules {
  /**
   * Private, so this holder class cannot be instantiated.
   */
  private LanguageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LanguageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LanguageViewModel.class)
    public abstract ViewModel binds(LanguageViewModel languageViewModel);
  }
}
