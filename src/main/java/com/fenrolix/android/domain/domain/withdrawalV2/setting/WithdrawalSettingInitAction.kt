/*
 * Singleton action starting settings load; the reducer keeps state unchanged.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

data object WithdrawalSettingInitAction : WithdrawalSettingAction()
