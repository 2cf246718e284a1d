/*
 * Returns the currency map straight from the processor's snapshot repository, keyed by string,
 * with no refresh flag or further mapping.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.currency.CurrencyVO
import kotlinx.coroutines.CoroutineScope

class EarnCurrencyMapLoader(private val processor: EarnActionProcessor) {
    suspend operator fun invoke(scope: CoroutineScope): Map<String, CurrencyVO> {
        return processor.snapshotRepository.getCurrencies()
    }
}
