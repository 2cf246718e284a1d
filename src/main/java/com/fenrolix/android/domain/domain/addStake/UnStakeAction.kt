/*
 * Unstake request for a launch pool id and currency; AddStakeReducer leaves the state unchanged
 * for it.
 */
package com.fenrolix.android.domain.domain.addStake

data class UnStakeAction(
    val launchPoolId: Long,
    val currencyName: String,
) : AddStakeAction()
