/*
 * Holds the same three fields as StakeInitializeSuccessAction, plus a StakeHedgeNudgeRequest, as
 * an EarnState, so two states compare equal only when all four fields match.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.addStake.LaunchPoolResponseVO
import com.fenrolix.android.entities.earn.EarnOverviewVO
import com.fenrolix.android.entities.earn.stakeOverview.StakeHedgeNudgeRequest

data class StakeLoadedState(
    val fromInitialFetch: Boolean,
    val stakeResponseVO: LaunchPoolResponseVO,
    val earnAvailableCurrencies: List<EarnOverviewVO.EarnAvailableCurrencyVO>,
    val stakeHedgeNudgeRequest: StakeHedgeNudgeRequest,
) : EarnState()
