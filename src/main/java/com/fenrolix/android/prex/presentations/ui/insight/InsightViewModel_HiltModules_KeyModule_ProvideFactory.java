/*
 * Supplies the Boolean entry that KeyModule contributes to Dagger's class-keyed map for
 * InsightViewModel; get() and provide() both delegate to KeyModule.provide().
 */
package com.fenrolix.android.prex.presentations.ui.insight;

import dagger.internal.Factory;

public final class InsightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static InsightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InsightViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built when this holder class is first loaded, so the first create()
   * call creates it and later calls share it.
   */
  static final class InstanceHolder {
    static final InsightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsightViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
