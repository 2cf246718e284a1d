/*
 * BidSparksState holding one BidSparksInputError, the same shape as
 * ShowBidSparksInputErrorMessageAction.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.entities.bidSparks.BidSparksInputError

data class ShowBidSparksInputErrorMessageState(
    val error: BidSparksInputError
) : BidSparksState()
