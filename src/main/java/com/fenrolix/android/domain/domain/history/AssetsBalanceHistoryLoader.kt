/*
 * Loads asset balance history on demand by handing the request to the processor's asset
 * repository.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO

internal class AssetsBalanceHistoryLoader(private val processor: PnLHistoryActionProcessor) {
    suspend operator fun invoke(): AssetsBalanceHistoryVO? {
        // Exceptions reach the caller and a null result is returned as is.
        return processor.assetRepository.getBalanceHistory(7)
    }
}
