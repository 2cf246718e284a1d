/*
 * Result state carrying a trigger timestamp string over the ready state.
 */
package com.fenrolix.order.domain.open

data class OrderTriggerTimeChangedState(val timestamp: String, override val baseState: OrderReadyState) :
    OrderState(), OrderUserActionResultState
