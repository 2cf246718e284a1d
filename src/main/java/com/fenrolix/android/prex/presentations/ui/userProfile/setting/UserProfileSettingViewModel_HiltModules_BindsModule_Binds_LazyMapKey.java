/*
 * Holds the class-name string that keys the ViewModel map binding for UserProfileSettingViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting;

public final class UserProfileSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.userProfile.setting.UserProfileSettingViewModel";

  /**
   * Typed as UserProfileSettingViewModel, and nothing in this file assigns it.
   */
  static UserProfileSettingViewModel keepFieldType;

  public UserProfileSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
