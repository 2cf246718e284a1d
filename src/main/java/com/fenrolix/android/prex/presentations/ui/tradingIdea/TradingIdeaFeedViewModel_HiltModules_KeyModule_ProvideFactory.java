/*
 * Serves KeyModule's constant true to Dagger as a Boolean. Both get and the static provide
 * delegate to KeyModule.provide, and create hands out one shared instance.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea;

import dagger.internal.Factory;

public final class TradingIdeaFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TradingIdeaFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradingIdeaFeedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The singleton is built only when create first reads INSTANCE, through Java's lazy class
   * initialization.
   */
  static final class InstanceHolder {
    static final TradingIdeaFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradingIdeaFeedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
