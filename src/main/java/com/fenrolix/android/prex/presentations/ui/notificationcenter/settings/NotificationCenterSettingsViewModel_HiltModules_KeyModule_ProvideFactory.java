/*
 * Wraps KeyModule's marker as a shared Dagger Factory of Boolean. create returns the single
 * instance held by InstanceHolder. get forwards to provide, which returns KeyModule.provide, that
 * is true.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter.settings;

import dagger.internal.Factory;

public final class NotificationCenterSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static NotificationCenterSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationCenterSettingsViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    /**
     * The factory holds no state, so this one instance serves all callers.
     */
    static final NotificationCenterSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationCenterSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
