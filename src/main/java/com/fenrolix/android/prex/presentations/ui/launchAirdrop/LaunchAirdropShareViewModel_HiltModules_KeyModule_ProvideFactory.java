/*
 * Exposes KeyModule.provide's boolean as a Dagger Factory<Boolean>, autoboxing it on every get.
 * create returns one shared instance kept in a nested holder class, which the JVM initialises
 * lazily on first access.
 */
package com.fenrolix.android.prex.presentations.ui.launchAirdrop;

import dagger.internal.Factory;

public final class LaunchAirdropShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LaunchAirdropShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the module method remains the only source of the value.
    return LaunchAirdropShareViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final LaunchAirdropShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaunchAirdropShareViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
