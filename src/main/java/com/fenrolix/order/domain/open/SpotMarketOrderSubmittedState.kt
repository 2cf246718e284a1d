/*
 * Order state marked as a submission result, pairing a HoldingVO with a base OrderReadyState.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.holding.HoldingVO

data class SpotMarketOrderSubmittedState(
    val holding: HoldingVO,
    override val baseState: OrderReadyState
): OrderState(), OrderSubmissionResultState
