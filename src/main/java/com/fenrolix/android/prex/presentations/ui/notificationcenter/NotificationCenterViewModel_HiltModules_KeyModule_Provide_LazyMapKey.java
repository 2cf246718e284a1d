package com.fenrolix.android.prex.presentations.ui.notificationcenter;

public final class NotificationCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Only referenced so the view model type stays reachable.
  static NotificationCenterViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name, as in BindsModule.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.notificationcenter.NotificationCenterViewModel";
}
