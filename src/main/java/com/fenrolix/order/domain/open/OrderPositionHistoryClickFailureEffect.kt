/*
 * Ignores a failure from the position history click: nothing is logged and no action is emitted.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

object OrderPositionHistoryClickFailureEffect {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable,
    ) {
    }
}
