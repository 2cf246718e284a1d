/*
 * Returns a transform that casts its input to SendReceiveFirstOrderDataEvent and yields a flow
 * that sends the analytics event and emits no actions.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun sendReceiveFirstDataTransform(
    processor: OrderActionProcessor
) : suspend (Any) -> Flow<Action> {
    return {
        // Any other type throws before a flow is built.
        val action = it as? SendReceiveFirstOrderDataEvent ?: throw IllegalArgumentException("Action type mismatch")
        flow<Action> {
            // Runs only when the flow is collected, not when the transform is called.
            sendReceiveFirstDataForOrder(processor, action)
        }
    }
}
