/*
 * Bid-sparks state carrying only the sparks amount from InputBidSparksAction.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class BidSparksInputChangedState(
    val inputSparks: PrexNumber,
) : BidSparksState()
