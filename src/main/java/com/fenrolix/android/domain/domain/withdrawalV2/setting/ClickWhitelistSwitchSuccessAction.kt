/*
 * Carries settings after a whitelist toggle succeeds; the reducer maps it to
 * ChangeWhitelistSettingSuccessState.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

data class ClickWhitelistSwitchSuccessAction(
    val withdrawalSettingVO: WithdrawalSettingVO,
) : WithdrawalSettingAction()
