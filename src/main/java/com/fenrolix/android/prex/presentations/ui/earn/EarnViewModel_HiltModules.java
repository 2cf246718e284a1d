/*
 * Declares two Dagger modules keyed by the EarnViewModel class. BindsModule puts the view model
 * into a ViewModel map, and KeyModule puts true into a Boolean map under the same key.
 */
package com.fenrolix.android.prex.presentations.ui.earn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EarnViewModel_HiltModules {
  private EarnViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes EarnViewModel as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EarnViewModel.class)
    public abstract ViewModel binds(EarnViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is fixed at true, so this entry matters only because its key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EarnViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
