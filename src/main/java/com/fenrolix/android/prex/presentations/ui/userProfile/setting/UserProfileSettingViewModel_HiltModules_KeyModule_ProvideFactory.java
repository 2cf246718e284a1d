/*
 * Supplies the key-map Boolean for UserProfileSettingViewModel through one shared Factory whose
 * get() forwards to KeyModule.provide().
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting;

import dagger.internal.Factory;

public final class UserProfileSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserProfileSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same INSTANCE, created once when the JVM first initializes
    // InstanceHolder.
    return UserProfileSettingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule, so the value returned here is always true.
    return UserProfileSettingViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final UserProfileSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
