/*
 * BidSparksAction wrapping one BidSparksInputError; data-class equality follows that value.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.entities.bidSparks.BidSparksInputError

data class ShowBidSparksInputErrorMessageAction(
    val error: BidSparksInputError
) : BidSparksAction()
