package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.earn.EarnOverviewVO
import kotlinx.coroutines.CoroutineScope

class EarnOverviewLoader(
    private val processor: EarnActionProcessor,
    private val action: LoadEarnTabPageAction,
) {
    suspend operator fun invoke(scope: CoroutineScope): EarnOverviewVO {
        val overview = processor.earnRepository.getEarnOverview(
            forceRefresh = action.forceRefresh,
        )

        // The history currency is always reset to "Total", whatever the repository returned; other
        // fields are kept.
        return overview.copy(selectedCurrencyInHistory = "Total")
    }
}
