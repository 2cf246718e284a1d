/*
 * An OrderState that is a submission result, holding one conditional holding order alongside the
 * OrderReadyState kept as baseState.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.holding.ConditionalHoldingVO

internal data class ConditionalSpotOrderSubmittedState(
    val openHolding: ConditionalHoldingVO.HoldingOrder,
    override val baseState: OrderReadyState,
) : OrderState(), OrderSubmissionResultState
