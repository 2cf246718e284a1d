/*
 * Handles a failure by writing the throwable to the info log under the "Order" tag, and emits no
 * action.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

object OrderNewListingTcUpdateFailureEffect {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable,
    ) {
        Logger.i("Order", "Symbol champion fetch failed. $e")
    }
}
