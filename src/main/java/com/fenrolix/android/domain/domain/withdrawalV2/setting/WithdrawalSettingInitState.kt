/*
 * Singleton starting state, used before any settings have been loaded.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

data object WithdrawalSettingInitState : WithdrawalSettingState()
