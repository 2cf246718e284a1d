/*
 * BidSparksState with the same percent and spark-amount fields as SelectBidSparksPercentAction.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SelectBidSparksPercentState(
    val percent: Float,
    val inputSparks: PrexNumber
) : BidSparksState()
