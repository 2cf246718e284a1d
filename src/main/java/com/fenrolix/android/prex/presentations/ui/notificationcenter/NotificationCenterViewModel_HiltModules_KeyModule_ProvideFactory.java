/*
 * Serves KeyModule's marker value as a Dagger Factory of Boolean. Both get and provide delegate to
 * NotificationCenterViewModel_HiltModules.KeyModule.provide, so they always return true.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter;

import dagger.internal.Factory;

public final class NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // The primitive result is boxed to Boolean here to fit the Factory interface.
    return provide();
  }

  public static NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationCenterViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
