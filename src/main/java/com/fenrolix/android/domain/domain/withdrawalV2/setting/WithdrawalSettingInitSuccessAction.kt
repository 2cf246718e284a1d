/*
 * Carries loaded settings; the reducer turns it into WithdrawalSettingInitSuccessState, discarding
 * prior state.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

data class WithdrawalSettingInitSuccessAction(
    val withdrawalSettingVO: WithdrawalSettingVO,
) : WithdrawalSettingAction()
