/*
 * A user-action-result OrderState carrying the red-dot flag with its OrderReadyState baseState.
 */
package com.fenrolix.order.domain.open

internal data class EventsTabRedDotLoadState(
    val showRedDot: Boolean,
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState
