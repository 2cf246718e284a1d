/*
 * Asks to set the input as a percent of the stakable amount at a given precision; AddStakeReducer
 * leaves the state unchanged for it.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class StakeInputChangedFromPercent(
    val symbol: String,
    val stakableAmount: PrexNumber,
    val selectedPercent: Int,
    val precision: Int,
) : AddStakeAction()
