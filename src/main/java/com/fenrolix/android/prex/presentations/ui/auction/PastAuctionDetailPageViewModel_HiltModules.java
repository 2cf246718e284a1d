/*
 * Registers PastAuctionDetailPageViewModel in two Dagger multibinding maps lazily keyed by its
 * class. BindsModule maps the class to the view model as a ViewModel, and KeyModule maps the same
 * class to the constant true.
 */
package com.fenrolix.android.prex.presentations.ui.auction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PastAuctionDetailPageViewModel_HiltModules {
  private PastAuctionDetailPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds reuses the existing binding for PastAuctionDetailPageViewModel and only exposes it as
     * a ViewModel; it constructs nothing here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PastAuctionDetailPageViewModel.class)
    public abstract ViewModel binds(PastAuctionDetailPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Every value is true, so this entry only records that the class key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PastAuctionDetailPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
