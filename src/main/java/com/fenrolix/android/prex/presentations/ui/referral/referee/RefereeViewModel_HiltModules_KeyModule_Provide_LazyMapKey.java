/*
 * Holds the class name used as the string map key for KeyModule.provide, matching its
 * @LazyClassKey.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referee;

public final class RefereeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.referral.referee.RefereeViewModel";

  static RefereeViewModel keepFieldType;
}
