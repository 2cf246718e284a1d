/*
 * Runs a confirmed partial close. It first opens the result page, then sends the close request
 * through the close repository. If the requested size is zero, it also removes the position from
 * the websocket repository. Last, it emits a success action that carries the position the server
 * returned. A throw from the request goes up to the caller before anything is emitted.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.domain.close.data.dto.toDto
import kotlinx.coroutines.flow.FlowCollector

internal class PartialCloseConfirmCollector(
    private val processor: CloseActionProcessor,
    private val action: RequestPositionPartialCloseConfirmAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // This runs before the request, so the result page is already open even if the request
        // later throws.
        processor.orderCloseRouter.navigateToPartialCloseResultPage(
            action.positionId,
            action.symbol,
            action.slot,
            action.orderAttributionType,
        )

        val response = processor.closeRepository.closePartialPositions(
            symbol = action.symbol,
            slot = action.slot,
            partialCloseReq = action.req.toDto(processor.webSocketRepository.timeRecorder.receivedTimeStamp)
        )

        if (action.req.size.toPrexNumber().isZero) {
            // A zero requested size removes the position locally
            processor.webSocketRepository.removePosition(action.positionId)
        }

        collector.emit(
            PositionPartialCloseSuccessAction(
                positionId = action.positionId,
                position = response
            )
        )
    }
}
