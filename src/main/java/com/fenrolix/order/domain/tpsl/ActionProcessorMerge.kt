/*
 * Combines the TpSl action handlers into one stream; the class is itself a function from an
 * incoming action Flow to an outgoing one, so it can be used wherever such a transformer is
 * expected. Each processor handler is applied to the same incoming flow.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class ActionProcessorMerge(
    private val scope: CoroutineScope,
    private val processor: TpSlActionProcessor,
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // Starts eager sharing of the upstream; the transformers below subscribe to the original flow.
        flow.shareIn(scope, SharingStarted.Eagerly)
        // merge collects all eight handler flows concurrently, so actions from different handlers
        // interleave with no ordering between them.
        return listOf(
            processor.requestPositionTpSlOrderOpen,
            processor.removeTpSl,
            processor.requestUpdatePendingOrderTpSlOrderSubmit,
            processor.pendingOrderTpSlConfirmClickAction,
            processor.pendingOrderTpSlWarningBottomSheetProceedConfirmClick,
            processor.pendingOrderTpSlWarningBottomSheetView,
            processor.removePendingOrderTpSl,
            processor.confirmClosingPriceClick,
        ).map { transform -> transform(flow) }
            .merge()
    }
}
