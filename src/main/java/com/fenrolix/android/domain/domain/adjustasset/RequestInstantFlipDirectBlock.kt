/*
 * Sends a direct instant flip request chosen by position mode and turns the response into success
 * actions, or into an error action when the mode is invalid.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.domain.data.repositories.dto.toDto
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flips the position straight from its card, without the preview screen: the request goes by the
 * position mode the card carries, as in [InstantFlipPreviewFlow].
 */
internal suspend fun AdjustAssetActionProcessor.requestInstantFlipDirectBlock(
    collector: FlowCollector<Action>,
    action: RequestInstantFlipDirectAction,
) {
    // Read once before branching, so either request DTO carries the websocket receive time of this
    // moment.
    val receivedTimeStamp = webSocketRepository.timeRecorder.receivedTimeStamp
    when (action.positionModeVO) {
        PositionModeVO.MultiplePositions -> {
            val response = tradeRepository.multiPositionFlip(
                symbol = action.symbol,
                id = action.slot,
                request = action.req.toDto(webSocketTimestamp = receivedTimeStamp)
            )
            // The success action goes out before the combo snackbar; a repository failure skips
            // both and propagates to the caller.
            collector.emit(RequestInstantFlipSuccessAction(response))
            collector.showFlipComboSnackBar(response)
        }
        PositionModeVO.OneWay -> {
            val response = tradeRepository.oneWayFlip(
                symbol = action.symbol,
                request = action.req.toDto(webSocketTimestamp = receivedTimeStamp)
            )
            // One-way flips send no slot and show no snackbar.
            collector.emit(RequestInstantFlipSuccessAction(response))
        }
        PositionModeVO.Invalid -> {
            // No request is sent; the request id lets the error be matched to this flip.
            collector.emit(
                InstantFlipUnknownErrorAction(
                    IllegalStateException("InvalidAccountTradeMode"),
                    requestId = action.req.requestId
                )
            )
        }
    }
}
