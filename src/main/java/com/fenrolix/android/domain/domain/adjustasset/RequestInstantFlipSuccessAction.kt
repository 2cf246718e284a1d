package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.trade.InstantFlipResponseVO

/**
 * Request instant flip success
 */
internal data class RequestInstantFlipSuccessAction(
    val result: InstantFlipResponseVO,
): InstantFlipAction()
