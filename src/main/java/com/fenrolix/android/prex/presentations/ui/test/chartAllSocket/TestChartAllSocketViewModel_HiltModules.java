/*
 * Registers the chart test view model with Hilt under its class key, using two map entries that
 * share that key. BindsModule places the view model itself in the ViewModel map. KeyModule places
 * true in a boolean map under the same class.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestChartAllSocketViewModel_HiltModules {
  private TestChartAllSocketViewModel_HiltModules() {
  }

  /**
   * This module binds the injected view model into the ViewModel multibinding map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestChartAllSocketViewModel.class)
    public abstract ViewModel binds(TestChartAllSocketViewModel vm);
  }

  /**
   * This entry always returns true, so the class shows up in the boolean map's keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestChartAllSocketViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
