/*
 * Registers ListingHubViewModel in two maps that are keyed lazily by its class. BindsModule maps
 * that key to the injected instance, upcast to ViewModel. KeyModule maps the same key to true. The
 * private constructors keep either module from being instantiated, so only their annotated methods
 * are used.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ListingHubViewModel_HiltModules {
  private ListingHubViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ListingHubViewModel.class)
    public abstract ViewModel binds(ListingHubViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ListingHubViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
