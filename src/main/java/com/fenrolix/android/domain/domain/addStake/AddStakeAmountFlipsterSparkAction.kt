/*
 * Carries a stake amount for one launch pool, bounded only by a maximum.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AddStakeAmountFlipsterSparkAction(
    val launchPoolId: Long,
    val addStakeAmount: PrexNumber,
    val maxStakableAmount: PrexNumber,
): AddStakeAction()
