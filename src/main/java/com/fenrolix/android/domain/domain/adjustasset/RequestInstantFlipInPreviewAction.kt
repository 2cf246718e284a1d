package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.asset.InstantFlipRequestVO
import com.fenrolix.android.entities.asset.InstantFlipVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType

/**
 * Request instant flip with preview
 */
internal data class RequestInstantFlipInPreviewAction(
    val userVO: UserVO,
    val instantFlipVO: InstantFlipVO,
    val req: InstantFlipRequestVO,
    val doNotShowPreviewAgain: Boolean,
    val orderAttributionType: OrderAttributionType,
): InstantFlipAction()
