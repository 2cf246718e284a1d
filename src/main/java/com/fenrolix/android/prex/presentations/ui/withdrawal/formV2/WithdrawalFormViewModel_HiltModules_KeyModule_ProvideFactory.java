/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean; get and the static provide both
 * delegate to it, so every result is true.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawalFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static WithdrawalFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return WithdrawalFormViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WithdrawalFormViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built only when create first loads this holder class, and JVM class initialization
  // makes that thread-safe without locking.
  static final class InstanceHolder {
    static final WithdrawalFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalFormViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
