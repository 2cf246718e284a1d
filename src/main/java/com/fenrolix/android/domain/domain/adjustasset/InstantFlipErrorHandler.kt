/*
 * Turns an HTTP failure from an instant flip into actions. It hands the exception to the
 * processor's instant-flip error routine, along with the request id, position id, symbol and
 * attribution type taken from the preview action.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class InstantFlipErrorHandler(
    private val processor: AdjustAssetActionProcessor,
    private val previewAction: RequestInstantFlipInPreviewAction
) {

    suspend fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException
    ) {
        // with(processor) puts the processor in scope so the handleInstantFlipError call on
        // collector can resolve.
        with(processor) { collector.handleInstantFlipError(
            orderId = previewAction.req.requestId,
            positionId = previewAction.instantFlipVO.positionId,
            symbol = previewAction.instantFlipVO.symbolName,
            orderAttributionType = previewAction.orderAttributionType,
            throwable = e,
        ) }
    }
}
