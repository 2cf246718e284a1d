/*
 * Carries the new input text, which AddStakeReducer copies into StakeAmountSetState.inputAmount.
 */
package com.fenrolix.android.domain.domain.addStake

data class StakeInputChangedAction(
    val inputAmount: String,
): AddStakeAction()
