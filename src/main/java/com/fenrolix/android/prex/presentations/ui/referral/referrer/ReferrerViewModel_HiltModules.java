/*
 * Registers ReferrerViewModel in Dagger's multibinding maps under a lazily resolved class key.
 * KeyModule puts a true marker under that key, and BindsModule puts the injected
 * ReferrerViewModel, typed as ViewModel, under the same key.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referrer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferrerViewModel_HiltModules {
  private ReferrerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReferrerViewModel.class)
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
    @LazyClassKey(ReferrerViewModel.class)
    public abstract ViewModel binds(ReferrerViewModel vm);
  }
}
