/*
 * Submission states each wrap a ready state, and symbol is read from that state's instrument.
 */
package com.fenrolix.order.domain.open

sealed interface OrderSubmissionResultState {
    val baseState: OrderReadyState
    val symbol: String
        get() = baseState.instrument.symbol
}
