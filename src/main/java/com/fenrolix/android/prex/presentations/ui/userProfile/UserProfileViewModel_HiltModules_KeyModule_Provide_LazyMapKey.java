/*
 * Class name string that keys KeyModule's lazy flag entry, beside a field typed as the view model.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile;

public final class UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.userProfile.UserProfileViewModel";
}
