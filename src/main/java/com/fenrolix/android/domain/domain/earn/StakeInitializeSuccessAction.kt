/*
 * Carries a launch pool response and the earnable currency list as an EarnAction, with a flag
 * telling whether they came from the initial fetch.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.addStake.LaunchPoolResponseVO
import com.fenrolix.android.entities.earn.EarnOverviewVO

data class StakeInitializeSuccessAction(
    val fromInitialFetch: Boolean,
    val stakeResponseVO: LaunchPoolResponseVO,
    val earnAvailableCurrencies: List<EarnOverviewVO.EarnAvailableCurrencyVO>,
) : EarnAction()
