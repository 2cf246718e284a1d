/*
 * Order state pairing that nudge flag with its underlying OrderReadyState.
 */
package com.fenrolix.order.domain.open

data class PositionFeedNudgeInfoUpdatedState(
    val showShareToPositionFeedNudge: Boolean,
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState
