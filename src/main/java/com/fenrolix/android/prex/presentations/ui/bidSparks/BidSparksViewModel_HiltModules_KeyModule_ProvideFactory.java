/*
 * Exposes the KeyModule map value as a Dagger Factory: get and provide both forward to
 * KeyModule.provide, so the result is always true. create returns the single instance in
 * InstanceHolder, which the JVM initialises on first access.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks;

import dagger.internal.Factory;

public final class BidSparksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BidSparksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BidSparksViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final BidSparksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BidSparksViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
