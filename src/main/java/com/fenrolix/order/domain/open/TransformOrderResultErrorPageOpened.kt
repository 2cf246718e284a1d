/*
 * Calls resultErrorPageOpened on the processor when the flow is collected; nothing catches here,
 * so any exception reaches the collector.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformOrderResultErrorPageOpened(
    orderActionProcessor: OrderActionProcessor,
    action: OrderResultErrorPageOpened,
): Flow<Action> = flow {
    orderActionProcessor.resultErrorPageOpened(
        opened = action,
    )
}
