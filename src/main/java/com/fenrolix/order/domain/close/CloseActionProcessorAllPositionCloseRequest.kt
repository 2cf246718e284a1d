/*
 * Builds and sends a close-all request for the action's position mode and shows a success snackbar
 * when every position comes back. A request VO is made from a random UUID, the trusted time in
 * nanoseconds, and the action's positions and attribution type. It is converted to the mode's DTO
 * with the last websocket receive timestamp and sent through the close repository. An error
 * reported in the response is thrown as CloseAllResultException, the type
 * showAllPositionCloseFailure takes. The Invalid mode sends nothing.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.close.CloseAllResultException
import com.fenrolix.android.entities.close.PositionCloseAllRequestVO
import com.fenrolix.android.entities.close.checkError
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.StringKey
import com.fenrolix.order.domain.close.data.dto.toMultiPositionDto
import com.fenrolix.order.domain.close.data.dto.toOneWayDto
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

internal suspend fun CloseActionProcessor.allPositionCloseRequest(
    collector: FlowCollector<Action>,
    action: AllPositionCloseRequestAction,
) {
    val allPositionClose = PositionCloseAllRequestVO(
        UUID.randomUUID().toString(),
        timeHelper.trustedTimeStampInNano.toString(),
        action.positions,
        action.orderAttributionType
    )

    val timeStamp = webSocketRepository.timeRecorder.receivedTimeStamp
    when (action.positionModeVO) {
        PositionModeVO.MultiplePositions -> {
            val request = allPositionClose.toMultiPositionDto(webSocketTimestamp = timeStamp)
            val response = closeRepository.closeAllMultiPosition(request)
            response.checkError()?.let { throw CloseAllResultException(it) }

            // Success shows only when counts match; for example, 3 sent and 3 returned shows it,
            // while 3 sent and 2 returned with no reported error shows nothing.
            if (response.positions.size == request.positions.size) {
                messageHandler.showBasicSnackBarAction(
                    message = resourceHelper.getString(StringKey.AllPositionsClosedMsg),
                    iconType = LocalStartIconType.SUCCESS,
                )
            }
        }

        PositionModeVO.OneWay -> {
            val request = allPositionClose.toOneWayDto(webSocketTimestamp = timeStamp)
            val response = closeRepository.closeAllOneWayPosition(request)
            response.checkError()?.let { throw CloseAllResultException(it) }

            // The one-way DTO gives its request count through itemSize() rather than a positions
            // list.
            if (response.positions.size == request.itemSize()) {
                messageHandler.showBasicSnackBarAction(
                    message = resourceHelper.getString(StringKey.AllPositionsClosedMsg),
                    iconType = LocalStartIconType.SUCCESS,
                )
            }
        }

        PositionModeVO.Invalid -> {
            messageHandler.showBasicSnackBarAction(
                iconType = LocalStartIconType.FAILURE,
                message = "Invalid account trade mode."
            )
        }
    }
}
