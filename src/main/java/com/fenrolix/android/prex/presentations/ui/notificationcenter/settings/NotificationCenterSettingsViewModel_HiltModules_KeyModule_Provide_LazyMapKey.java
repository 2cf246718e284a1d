package com.fenrolix.android.prex.presentations.ui.notificationcenter.settings;

public final class NotificationCenterSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Only referenced so the view model type stays reachable.
  static NotificationCenterSettingsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, matching the BindsModule key.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.notificationcenter.settings.NotificationCenterSettingsViewModel";
}
