/*
 * Returns the currency map keyed by String, read from the processor's snapshot repository.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.currency.CurrencyVO

internal suspend fun AssetActionProcessor.fetchDepositCurrencies(): Map<String, CurrencyVO> =
    snapshotRepository.getCurrencies()
