/*
 * Bundles stake overview state: pools, banners, APR, abuser and deposit-history flags, and the
 * inputs that decide whether the hedge nudge tooltip shows. Both update methods return copies, so
 * each change makes a new instance.
 */
package com.fenrolix.android.entities.earn.stakeOverview

import com.fenrolix.android.entities.addStake.LaunchPoolItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class StakeOverviewVO(
    val isAbuser: Boolean,
    val earnProgramApr: PrexNumber,
    val banners: List<String>,
    val pools: List<LaunchPoolItemVO>,
    val hasDepositHistory: Boolean,
    val neverShowStakeHedgeNudge: Boolean,
    val stakeHedgeNudgeRequest: StakeHedgeNudgeRequest
) {

    /**
     * Takes the first pool whose stake currency type reports isSpark, or the empty pool if none
     * match.
     */
    val sparkLaunchPool: LaunchPoolItemVO
        get() = pools.firstOrNull { it.launchpoolStakeCurrencyType.isSpark } ?: LaunchPoolItemVO.empty

    fun updateNeverShowStakeHedgeNudge(value: Boolean) = copy(neverShowStakeHedgeNudge = value)

    fun clearStakeHedgeRequest() = copy(stakeHedgeNudgeRequest = StakeHedgeNudgeRequest.empty)

    /**
     * Lazy, so it is computed once per instance, and each copy works it out again. It is true only
     * when the nudge isn't suppressed and the request id is positive.
     */
    val showStakeHedgeNudgeTooltip: Boolean by lazy {
        !neverShowStakeHedgeNudge && stakeHedgeNudgeRequest.isNotEmpty
    }

    companion object {
        /**
         * neverShowStakeHedgeNudge is true here, so the empty value never shows the tooltip.
         */
        val empty = StakeOverviewVO(
            isAbuser = false,
            earnProgramApr = PrexNumber.ZERO,
            banners = emptyList(),
            pools = emptyList(),
            hasDepositHistory = false,
            neverShowStakeHedgeNudge = true,
            stakeHedgeNudgeRequest = StakeHedgeNudgeRequest.empty
        )
    }
}
