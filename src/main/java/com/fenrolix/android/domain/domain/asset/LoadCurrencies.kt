/*
 * Returns the currency map, keyed by string, straight from the snapshot repository.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.currency.CurrencyVO

internal suspend fun AssetActionProcessor.loadCurrencies(): Map<String, CurrencyVO> {
    return snapshotRepository.getCurrencies()
}
