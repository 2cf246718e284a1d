/*
 * Serves KeyModule's true marker to Dagger as a Factory<Boolean>. Both get and the static provide
 * delegate to KeyModule.provide. create returns one shared instance held in InstanceHolder, which
 * is built when that nested class is first used.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset;

import dagger.internal.Factory;

public final class SelectAssetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectAssetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectAssetViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final SelectAssetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectAssetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
