/*
 * BidSparksAction pairing a Float percent with a PrexNumber spark amount.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SelectBidSparksPercentAction(
    val percent: Float,
    val inputSparks: PrexNumber
) : BidSparksAction()
