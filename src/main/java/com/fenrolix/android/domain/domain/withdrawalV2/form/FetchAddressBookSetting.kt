package com.fenrolix.android.domain.domain.withdrawalV2.form

/**
 * No fallback here: a repository exception reaches the caller.
 */
internal suspend fun WithdrawalFormActionProcessor.fetchAddressBookSetting() = walletRepository.getWithdrawalSetting()
