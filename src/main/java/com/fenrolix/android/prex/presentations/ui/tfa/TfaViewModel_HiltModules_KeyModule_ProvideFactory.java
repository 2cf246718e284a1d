/*
 * Supplies the constant true flag for the TFA view model's KeyModule entry. get() and provide()
 * both call KeyModule.provide(). The factory has no state, so create() returns one lazily built
 * shared instance.
 */
package com.fenrolix.android.prex.presentations.ui.tfa;

import dagger.internal.Factory;

public final class TfaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static TfaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TfaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE the first time create() touches it.
   */
  static final class InstanceHolder {
    static final TfaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TfaViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
