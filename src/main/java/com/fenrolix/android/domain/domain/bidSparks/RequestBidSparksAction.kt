/*
 * BidSparksAction pairing a string id with an entered spark amount.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RequestBidSparksAction(
    val id: String,
    val inputSparks: PrexNumber
) : BidSparksAction()
