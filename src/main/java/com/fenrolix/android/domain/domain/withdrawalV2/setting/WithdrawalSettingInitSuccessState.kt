/*
 * State holding the settings from the first load, built by the reducer from
 * WithdrawalSettingInitSuccessAction.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

data class WithdrawalSettingInitSuccessState(
    val withdrawalSettingVO: WithdrawalSettingVO,
) : WithdrawalSettingState()
