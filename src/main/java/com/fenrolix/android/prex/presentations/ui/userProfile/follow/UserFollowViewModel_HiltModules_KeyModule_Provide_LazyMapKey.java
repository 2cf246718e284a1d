/*
 * Carries the string key of the key-map entry for UserFollowViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow;

public final class UserFollowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.userProfile.follow.UserFollowViewModel";

  /**
   * Declared with the view-model type, but not assigned here.
   */
  static UserFollowViewModel keepFieldType;

  public UserFollowViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
