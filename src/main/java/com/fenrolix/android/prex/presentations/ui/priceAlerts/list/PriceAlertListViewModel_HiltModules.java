/*
 * Registers PriceAlertListViewModel under a lazy class key in two Dagger maps: its assisted
 * factory as an Object value, and a true flag as a Boolean value.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.list;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PriceAlertListViewModel_HiltModules {
  private PriceAlertListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only widens the factory to Object; no adapting code runs.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PriceAlertListViewModel.class)
    public abstract Object bind(PriceAlertListViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PriceAlertListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
