/*
 * Bundles the entered sparks with available sparks, current highest bid, input error and review
 * button status; BidSparksReducer has no branch for it and returns state unchanged.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.entities.bidSparks.BidSparksInputError
import com.fenrolix.android.entities.common.button.ButtonCtaStatus
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ChangeBidSparksInputFormStatusAction(
    val inputSparks: PrexNumber,
    val availableSparks: PrexNumber,
    val currentHighestBid: PrexNumber,
    val currentInputError: BidSparksInputError,
    val currentReviewButtonStatus: ButtonCtaStatus
) : BidSparksAction()
