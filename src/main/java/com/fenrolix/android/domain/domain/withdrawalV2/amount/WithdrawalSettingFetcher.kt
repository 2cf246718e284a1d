/*
 * Loads the withdrawal settings by passing straight through to the processor's wallet repository,
 * with no handling of its own.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

internal suspend fun WithdrawalAmountActionProcessor.fetchWithdrawalSettingVO(): WithdrawalSettingVO {
    return walletRepository.getWithdrawalSetting()
}
