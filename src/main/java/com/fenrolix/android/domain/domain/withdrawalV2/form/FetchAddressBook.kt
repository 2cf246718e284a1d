package com.fenrolix.android.domain.domain.withdrawalV2.form

/**
 * The saved addresses for the form's currency. No fallback here: a repository exception reaches
 * the caller.
 */
internal suspend fun WithdrawalFormActionProcessor.fetchAddressBook(action: WithdrawalFormInitAction) = walletRepository.getAddressBook(action.currencyName)
