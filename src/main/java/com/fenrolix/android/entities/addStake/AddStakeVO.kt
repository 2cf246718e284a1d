/*
 * Holds the whole state of an add-stake form for one launch pool as an immutable value: the stake
 * type and pool id, currency display data, stake limits and balances, the typed stake amount,
 * auto-conversion and hedge flags, and user block info. A companion factory builds the starting
 * instance from pool-level settings and sets every other field to a fixed default.
 */
package com.fenrolix.android.entities.addStake

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * All sixteen constructor parameters are required and have no defaults, so any construction
 * outside empty must supply each value.
 */
data class AddStakeVO(
    val launchPoolStakeType : LaunchPoolStakeType,
    val currencyImgUrl: String,
    val stakableAmount: PrexNumber,
    val launchPoolId: Long,
    val inputStakeAmount: PrexNumber,
    val precision: Int,
    val currencyName: String,
    val minStakableAmount: PrexNumber,
    val maxStakableAmount: PrexNumber,
    val isShowProgressBar: Boolean,
    val allAssetsBalance: PrexNumber,
    val userBlockInfo: List<UserBlockVO>,
    val autoConversionOn: Boolean,
    val autoConversionSupported: Boolean,
    val maximalAchievableApr: PrexNumber,
    val availableStakeHedge: Boolean,

    ) {
    companion object {
        /**
         * Takes the nine pool-level values and fills in the rest: stakableAmount and
         * allAssetsBalance start at ZERO, inputStakeAmount starts at NAN, precision is 0, the
         * progress bar is off, and the block list is empty.
         */
        fun empty(
            launchPoolStakeType: LaunchPoolStakeType,
            launchPoolId: Long,
            currencyName: String,
            minStakableAmount: PrexNumber,
            maxStakableAmount: PrexNumber,
            autoConversionOn: Boolean,
            autoConversionSupported: Boolean,
            maximalAchievableApr: PrexNumber,
            availableStakeHedge: Boolean,
        ) = AddStakeVO(
                launchPoolStakeType = launchPoolStakeType,
                currencyImgUrl = "",
                stakableAmount = PrexNumber.ZERO,
                launchPoolId = launchPoolId,
                inputStakeAmount = PrexNumber.NAN,
                precision = 0,
                currencyName = currencyName,
                minStakableAmount = minStakableAmount,
                maxStakableAmount = maxStakableAmount,
                isShowProgressBar = false,
                allAssetsBalance = PrexNumber.ZERO,
                userBlockInfo = emptyList(),
                autoConversionOn = autoConversionOn,
                autoConversionSupported = autoConversionSupported,
                maximalAchievableApr = maximalAchievableApr,
                availableStakeHedge = availableStakeHedge,
            )

    }
}
