/*
 * Wraps a confirm-click action in a one-item flow and passes it to the processor, with an empty
 * catchHttpError handler; any other exception is printed with the action.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.flowOf
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class PendingOrderTpSlConfirmTransform(
    private val processor: TpSlActionProcessor,
) {
    suspend operator fun invoke(action: Action) = with(processor) {
        // The cast runs when invoke is called, before any flow exists, so an action of another
        // type throws from invoke and never reaches catch.
        processor.pendingOrderTpSlConfirmClickAction(flowOf(action as PendingOrderTpSlSettingConfirmClickAction))
            .catchHttpError { }
    }.catch { ErrorLogger(action).log(it) }
}
