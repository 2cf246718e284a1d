/*
 * Abstract base for order states, plus a readiness check that is true for OrderReadyState or any
 * OrderUserActionResultState.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.State

abstract class OrderState : State() {
    companion object {
        const val name = "OrderStateV2"
    }
}

fun OrderState.isReady(): Boolean {
    return this is OrderReadyState || this is OrderUserActionResultState
}
