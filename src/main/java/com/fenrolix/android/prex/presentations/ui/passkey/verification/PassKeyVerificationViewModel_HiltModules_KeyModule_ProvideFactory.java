/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns the single shared
 * instance from InstanceHolder, and get forwards to the static provide, which always yields true.
 */
package com.fenrolix.android.prex.presentations.ui.passkey.verification;

import dagger.internal.Factory;

public final class PassKeyVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static PassKeyVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return PassKeyVerificationViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PassKeyVerificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the lone instance is
   * built lazily and once.
   */
  static final class InstanceHolder {
    static final PassKeyVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassKeyVerificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
