/*
 * Logs a failed competition lookup at info level; nothing is emitted and it does not suspend.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Action>.orderNewListingTcClickError(
    e: Throwable
) {
    Logger.i("Order", "Symbol champion fetch failed. $e")
}
