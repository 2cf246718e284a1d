/*
 * Loads PSwap PnL history from the processor's history repository and never lets a failure escape.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.history.PSwapPnlHistoryVO

internal class PSwapPnlHistoryLoader(private val processor: PnLHistoryActionProcessor) {
    suspend operator fun invoke(): PSwapPnlHistoryVO {
        // Any exception from the repository is swallowed and replaced by the shared empty value.
        return runCatching { processor.historyRepository.getPSwapPnlHistory() }.getOrElse {
            PSwapPnlHistoryVO.empty
        }
    }
}
