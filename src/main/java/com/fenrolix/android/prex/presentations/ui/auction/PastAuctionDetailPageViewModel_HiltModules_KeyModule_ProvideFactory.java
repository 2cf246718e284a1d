/*
 * Supplies the KeyModule map value as a Dagger Factory<Boolean>. Both get() and the static
 * provide() defer to KeyModule.provide(), so every call yields true.
 */
package com.fenrolix.android.prex.presentations.ui.auction;

import dagger.internal.Factory;

public final class PastAuctionDetailPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static PastAuctionDetailPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PastAuctionDetailPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single shared instance is built when create() first touches this holder, and the JVM's
   * class-initialization rules run that only once, even on concurrent first calls.
   */
  static final class InstanceHolder {
    static final PastAuctionDetailPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PastAuctionDetailPageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
