/*
 * Carries a proposed stake amount for one launch pool, with its stakable bounds, precision,
 * currency name, conversion flags and best achievable APR.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AddStakeAmountCryptoAction(
    val launchPoolId: Long,
    val addStakeAmount: PrexNumber,
    val minStakableAmount: PrexNumber,
    val maxStakableAmount: PrexNumber,
    val precision: Int,
    val currencyName: String,
    val autoConversionOn: Boolean,
    val autoConversionSupported: Boolean,
    val maximalAchievableApr: PrexNumber,
    val availableStakeHedge: Boolean
) : AddStakeAction()
