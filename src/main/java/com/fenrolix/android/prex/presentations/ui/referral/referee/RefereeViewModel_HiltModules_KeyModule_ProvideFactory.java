/*
 * Supplies the KeyModule map value for RefereeViewModel. create() returns a single shared instance
 * from InstanceHolder, and get() boxes the true from KeyModule.provide().
 */
package com.fenrolix.android.prex.presentations.ui.referral.referee;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefereeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefereeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefereeViewModel_HiltModules.KeyModule.provide();
  }

  // Initialized only on first use by create(), this holder lets the JVM build the instance lazily
  // and exactly once.
  static final class InstanceHolder {
    static final RefereeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefereeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
