/*
 * A user-action-result OrderState with no data beyond the OrderReadyState held as baseState.
 */
package com.fenrolix.order.domain.open

internal data class EventsTabRedDotReadState(
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState
