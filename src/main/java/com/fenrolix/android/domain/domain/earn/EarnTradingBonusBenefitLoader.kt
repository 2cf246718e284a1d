package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.entities.earn.EarnTradingBonusBenefitVO
import kotlin.coroutines.cancellation.CancellationException

// Loads the trading bonus benefit, falling back to `empty` on failure.
internal class EarnTradingBonusBenefitLoader(
    private val processor: EarnActionProcessor,
    private val action: LoadEarnTabPageAction,
) {
    suspend fun load(): EarnTradingBonusBenefitVO {
        val repository: EarnRepository = processor.earnRepository
        // Any exception from the repository except cancellation yields `empty`.
        return runCatching {
            // forceRefresh comes from the triggering action.
            repository.getEarnTradingBonusBenefit(action.forceRefresh)
        }.getOrElse {
            if (it is CancellationException) throw it
            EarnTradingBonusBenefitVO.empty
        }
    }
}
