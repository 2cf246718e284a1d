/*
 * Registers BidSparksViewModel, keyed lazily by its class, in two Dagger map multibindings.
 * BindsModule maps the key to the view model binding typed as ViewModel, and KeyModule maps the
 * same key to true. Private constructors stop these holder classes from being instantiated.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BidSparksViewModel_HiltModules {
  private BidSparksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BidSparksViewModel.class)
    public abstract ViewModel binds(BidSparksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BidSparksViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
