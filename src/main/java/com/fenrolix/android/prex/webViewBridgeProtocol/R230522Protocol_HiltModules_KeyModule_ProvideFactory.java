/*
 * Wraps KeyModule's Boolean entry as a Factory whose get and provide always return true by calling
 * KeyModule.provide. create returns one shared instance from InstanceHolder.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol;

import dagger.internal.Factory;

public final class R230522Protocol_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static R230522Protocol_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return R230522Protocol_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, on the first create call that loads this holder.
   */
  static final class InstanceHolder {
    static final R230522Protocol_HiltModules_KeyModule_ProvideFactory INSTANCE = new R230522Protocol_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
