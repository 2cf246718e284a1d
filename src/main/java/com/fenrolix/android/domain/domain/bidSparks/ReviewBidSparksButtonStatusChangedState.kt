/*
 * BidSparksState holding one ButtonCtaStatus, the same single field as the matching action.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.entities.common.button.ButtonCtaStatus

data class ReviewBidSparksButtonStatusChangedState(
    val buttonCtaStatus: ButtonCtaStatus
) : BidSparksState()
