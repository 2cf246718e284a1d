/*
 * State the reducer emits after a whitelist switch succeeds, carrying its settings.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

data class ChangeWhitelistSettingSuccessState(
    val withdrawalSettingVO: WithdrawalSettingVO,
) : WithdrawalSettingState()
