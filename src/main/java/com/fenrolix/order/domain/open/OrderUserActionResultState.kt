/*
 * Marks states built on a ready state; isReady accepts every OrderState implementing it.
 */
package com.fenrolix.order.domain.open

sealed interface OrderUserActionResultState {
    val baseState: OrderReadyState
    val symbol: String
        get() = baseState.instrument.symbol
}
