/*
 * BidSparksAction wrapping a single entered spark amount as a PrexNumber.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class InputBidSparksAction(
    val inputSparks: PrexNumber
) : BidSparksAction()
