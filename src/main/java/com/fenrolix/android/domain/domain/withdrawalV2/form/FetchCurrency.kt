package com.fenrolix.android.domain.domain.withdrawalV2.form

/**
 * No fallback here: a repository exception reaches the caller.
 */
internal suspend fun WithdrawalFormActionProcessor.fetchCurrency(action: WithdrawalFormInitAction) = snapshotRepository.getCurrency(action.currencyName)
