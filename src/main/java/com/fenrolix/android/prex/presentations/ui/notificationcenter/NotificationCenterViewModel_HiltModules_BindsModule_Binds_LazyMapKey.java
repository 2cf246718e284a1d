package com.fenrolix.android.prex.presentations.ui.notificationcenter;

public final class NotificationCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Only referenced so the view model type stays reachable.
  static NotificationCenterViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name used as key.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.notificationcenter.NotificationCenterViewModel";
}
