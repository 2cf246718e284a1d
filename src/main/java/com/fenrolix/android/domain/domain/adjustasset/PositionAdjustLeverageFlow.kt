/*
 * Changes the leverage of one position slot. It builds a request stamped with the current time in
 * nanoseconds plus the last websocket server and client timestamps, then sends it through the
 * trade repository. After that it emits a success action and shows a success snackbar. Errors from
 * the request are not caught here.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.domain.data.repositories.dto.AdjustLeverageRequestDto
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.flow.FlowCollector

class PositionAdjustLeverageFlow(
    private val processor : AdjustAssetActionProcessor,
    private val action: RequestPositionAdjustLeverageAction
) {
    suspend fun invoke(
        collector: FlowCollector<Action>
    ) {
        // This reference pair comes from the last websocket receive, while the request's own
        // timestamp is taken when the DTO is built.
        val receivedTimeStamp = processor.webSocketRepository.timeRecorder.receivedTimeStamp

        processor.tradeRepository.adjustLeverage(
            symbol = action.symbol,
            id = action.slot,
            request = AdjustLeverageRequestDto(
                requestId = action.requestId,
                timestamp = currentDateTime().epochTimeInNano().toString(),
                refServerTimestamp = receivedTimeStamp.serverTimestamp.toString(),
                refClientTimestamp = receivedTimeStamp.clientTimestamp.toString(),
                leverage = action.leverage.toInt(),
                attribution = action.orderAttributionType.toAttributionString()
            )
        )

        // The success action and snackbar follow the repository call, so they happen only when
        // that call returns without throwing.
        collector.emit(ResponsePositionAdjustLeverageSuccessAction)
        processor.messageHandler.showBasicSnackBarAction(
            iconType = LocalStartIconType.SUCCESS,
            message = processor.resourceHelper.getString(StringKey.LeverageUpdatedMsg)
        )
    }
}
