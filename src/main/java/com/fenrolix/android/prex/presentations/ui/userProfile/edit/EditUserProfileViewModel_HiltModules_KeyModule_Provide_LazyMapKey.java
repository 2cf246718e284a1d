/*
 * Holds the class-name key for the key-map entry of EditUserProfileViewModel, the same string as
 * the binds key.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit;

public final class EditUserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.userProfile.edit.EditUserProfileViewModel";

  /**
   * Typed as the view model, and never assigned in this file.
   */
  static EditUserProfileViewModel keepFieldType;

  public EditUserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
