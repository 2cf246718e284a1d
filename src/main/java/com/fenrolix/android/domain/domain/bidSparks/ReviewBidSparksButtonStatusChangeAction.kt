/*
 * BidSparksAction carrying one ButtonCtaStatus, mirrored field for field by
 * ReviewBidSparksButtonStatusChangedState.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.entities.common.button.ButtonCtaStatus

data class ReviewBidSparksButtonStatusChangeAction(
    val buttonCtaStatus: ButtonCtaStatus
) : BidSparksAction()
