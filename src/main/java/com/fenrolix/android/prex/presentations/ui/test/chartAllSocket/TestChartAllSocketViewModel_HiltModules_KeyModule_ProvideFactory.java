/*
 * Supplies the true value that KeyModule adds to the boolean map for the chart test view model.
 * get() and the static provide() both call KeyModule.provide(), which always returns true. The
 * factory holds no state, so create() always returns one shared instance.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket;

import dagger.internal.Factory;

public final class TestChartAllSocketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static TestChartAllSocketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestChartAllSocketViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE on first use and only when create() is called.
   */
  static final class InstanceHolder {
    static final TestChartAllSocketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestChartAllSocketViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
