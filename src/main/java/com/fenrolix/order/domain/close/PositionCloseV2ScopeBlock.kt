/*
 * Closes a position and reports the outcome as Redux actions. It first navigates to the close
 * result page, then reads the websocket received timestamp and picks a request shape and
 * repository call from the account's position mode. Multiple-position accounts and one-way
 * non-Normal positions go through closeMultiPosition and remove the position from the websocket
 * repository. One-way Normal positions use closeOneWayPosition. An Invalid mode emits a failure
 * without any close request.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.PositionV2ErrorType
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.order.domain.close.data.dto.toCloseMultiPositionDto
import com.fenrolix.order.domain.close.data.dto.toCloseOneWayPositionDto
import com.fenrolix.order.domain.common.shouldShowShareToPositionFeedNudge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun CloseActionProcessor.positionCloseV2ScopeBlock(
    action: PositionCloseV2Action,
    flowCollector: FlowCollector<Action>,
    scope: CoroutineScope,
) {
  // Pairs the raw collector with the given scope, and every emit below goes through this wrapper.
  val collector = ActionFlowCollector(flowCollector, scope)
  orderCloseRouter.navigateToCloseResultPage(
    id = action.positionId,
    symbolName = action.symbolName,
    slot = action.slot,
    orderAttributionType = action.orderAttributionType,
  )

  // This is read once before branching, so whichever request DTO is built carries the same
  // websocket timestamp.
  val receivedTimeStamp = webSocketRepository.timeRecorder.receivedTimeStamp

  when (action.positionModeVO) {
    PositionModeVO.MultiplePositions -> {
      val req = action.req.toCloseMultiPositionDto(
        webSocketTimestamp = receivedTimeStamp
      )
      val response =
        closeRepository.closeMultiPosition(action.symbolName, action.slot, req)
      // Only this branch loads device user data, so only its success action carries the
      // share-to-feed flags.
      val deviceSpecificUserData = userRepository.getDeviceSpecificUserData(action.userId)
      val shareToPositionFeed = deviceSpecificUserData.shareToPositionFeed
      val shouldShowShareToPositionFeedNudge = deviceSpecificUserData.shouldShowShareToPositionFeedNudge()
      // Remove the closed position from the websocket repository.
      webSocketRepository.removePosition(action.positionId)
      collector.emit(
        PositionCloseV2SuccessAction(
          response,
          shareToPositionFeed = shareToPositionFeed,
          showShareToPositionFeedNudge = shouldShowShareToPositionFeedNudge
        )
      )
    }

    PositionModeVO.OneWay -> {
      if (action.positionType == PositionType.Normal) {
        val req = action.req.toCloseOneWayPositionDto(
          webSocketTimestamp = receivedTimeStamp
        )
        val response = closeRepository.closeOneWayPosition(action.symbolName, req)
        collector.emit(PositionCloseV2SuccessAction(response))
      } else {
        // Non-Normal one-way positions are closed with the multi-position request and the action's
        // slot.
        val req = action.req.toCloseMultiPositionDto(
          webSocketTimestamp = receivedTimeStamp
        )
        val response =
          closeRepository.closeMultiPosition(action.symbolName, action.slot, req)
        webSocketRepository.removePosition(action.positionId)
        collector.emit(PositionCloseV2SuccessAction(response))
      }
    }
    PositionModeVO.Invalid -> {
      collector.emit(
        PositionCloseV2FailedAction(
          requestId = action.req.requestId,
          type = PositionV2ErrorType.InvalidAccountTradeMode
        )
      )
    }
  }
}
