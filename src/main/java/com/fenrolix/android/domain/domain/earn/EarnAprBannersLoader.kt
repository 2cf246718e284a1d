/*
 * Loads the earn benefit value from the processor's earn repository, honouring the forceRefresh
 * flag carried by the tab-page load action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.earn.EarnBenefitVO
import kotlinx.coroutines.CoroutineScope

class EarnAprBannersLoader(
    private val processor: EarnActionProcessor,
    private val action: LoadEarnTabPageAction,
) {
    suspend operator fun invoke(scope: CoroutineScope): EarnBenefitVO {
        return processor.earnRepository.getEarnBenefit(
            forceRefresh = action.forceRefresh,
        )
    }
}
