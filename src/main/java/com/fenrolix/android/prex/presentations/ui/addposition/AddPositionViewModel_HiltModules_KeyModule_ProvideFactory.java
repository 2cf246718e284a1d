/*
 * Supplies the Boolean that KeyModule contributes for the AddPositionViewModel key. get delegates
 * to provide, which calls KeyModule.provide and so yields true. create hands out one shared
 * instance kept in InstanceHolder, which is built when that holder class is first accessed.
 */
package com.fenrolix.android.prex.presentations.ui.addposition;

import dagger.internal.Factory;

public final class AddPositionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPositionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPositionViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final AddPositionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPositionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
