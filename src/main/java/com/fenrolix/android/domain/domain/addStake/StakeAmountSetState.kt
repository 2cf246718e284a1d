/*
 * Holds the typed stake amount as raw text, replaced on each StakeInputChangedAction.
 */
package com.fenrolix.android.domain.domain.addStake

data class StakeAmountSetState(
    val inputAmount: String
) : AddStakeState()
