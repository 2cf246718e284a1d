/*
 * Sealed base for pending-order states, where name is a constant key for this state type.
 */
package com.fenrolix.order.domain.pending

import com.fenrolix.android.kotlinRedux.State

sealed class PendingOrderState: State() {
    companion object {
        const val name = "PendingOrderState"
    }
}
