/*
 * Holds the fully qualified class-name string that serves as the lazy key for the DepositViewModel
 * boolean entry.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit;

public final class DepositViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DepositViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.asset.deposit.DepositViewModel";
}
