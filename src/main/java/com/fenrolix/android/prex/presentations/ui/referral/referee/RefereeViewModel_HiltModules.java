/*
 * Registers RefereeViewModel under its class key in two maps. KeyModule adds a fixed marker entry.
 * BindsModule binds the concrete ViewModel under the same key so it can be retrieved as a
 * ViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RefereeViewModel_HiltModules {
  private RefereeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RefereeViewModel.class)
    public static boolean provide() {
      // The value never varies; only the class key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RefereeViewModel.class)
    public abstract ViewModel binds(RefereeViewModel vm);
  }
}
