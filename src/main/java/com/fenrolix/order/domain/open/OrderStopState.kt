/*
 * User-action result state holding only the prior ready state, so isReady returns true for it.
 */
package com.fenrolix.order.domain.open

data class OrderStopState(override val baseState: OrderReadyState) : OrderState(),
    OrderUserActionResultState
