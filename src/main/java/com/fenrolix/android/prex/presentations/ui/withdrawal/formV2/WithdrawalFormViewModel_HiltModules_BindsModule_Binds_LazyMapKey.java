/*
 * Supplies, as a plain string, the fully qualified class name keying the BindsModule entry for
 * WithdrawalFormViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2;

public final class WithdrawalFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static WithdrawalFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.WithdrawalFormViewModel";
}
