/*
 * Supplies, as a plain string, the fully qualified class name keying the BindsModule entry for
 * WithdrawalAmountViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount;

public final class WithdrawalAmountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static WithdrawalAmountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.withdrawal.amount.WithdrawalAmountViewModel";
}
