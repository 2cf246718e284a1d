/*
 * Builds and dispatches a close order for one position, after logging its symbol, slot, request
 * id, timestamp and ask/bid/mid prices. The extension reads the model's time helper, user,
 * dispatcher and vo, so it depends on that model's state. The same requestId and timestamp go into
 * both the log line and the request, so a log entry can be matched to its order.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import com.fenrolix.android.entities.close.PositionCloseRequestVO
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.order.domain.close.PositionCloseV2Action
import com.fenrolix.util.PrexLog

internal fun PositionCardCollectionModel.dispatchCloseAction(item: PositionItemVO) {
    // Generate a new requestId for each close submission
    val requestId = getUUIDString()
    // Nanosecond timestamp from the time helper, sent in the request as a decimal string.
    val orderRequestTs = timeHelper.trustedTimeStampInNano.toString()
    val positionModeVO = item.configVO.positionModeVO

    // Logged before dispatch, so the entry is written even if dispatch throws.
    logSubmitCloseMetadata(requestId, orderRequestTs, "PositionCardCollectionModel.dispatchCloseAction", item)

    // The attribution type is set both on the action and inside the request body.
    dispatcher.dispatch(
        PositionCloseV2Action(
            userId = user.userId,
            positionId = item.positionVO.positionId,
            symbolName = item.positionVO.symbolName,
            slot = item.positionVO.slot,
            positionType = item.positionVO.positionType,
            positionModeVO = positionModeVO,
            req = PositionCloseRequestVO(
                requestId = requestId,
                timestamp = orderRequestTs,
                price = item.closeVO.estimationPrice,
                side = item.closeVO.closingSide,
                orderAttributionType = vo.orderAttributionType,
            ),
            orderAttributionType = vo.orderAttributionType,
        )
    )
}

private fun logSubmitCloseMetadata(
    requestId: String,
    orderRequestTs: String,
    caller: String,
    item: PositionItemVO,
) {
    // With placeholders, the output looks like
    // CloseOrder:{symbolName:"S",slot:"N",requestId:"R",orderRequestTs:"T",askPrice:"A",bidPrice:"B",midPrice:"M"},
    // where each value is quoted and every field but the last ends in a comma.
    val metadataString = buildString {
        append("CloseOrder:{")
        append("symbolName:\"${item.positionVO.symbolName}\",")
        append("slot:\"${item.positionVO.slot}\",")
        append("requestId:\"$requestId\",")
        append("orderRequestTs:\"$orderRequestTs\",")
        append("askPrice:\"${item.pSwapVO.askPrice}\",")
        append("bidPrice:\"${item.pSwapVO.bidPrice}\",")
        append("midPrice:\"${item.pSwapVO.midPrice}\"")
        append("}")
    }
    PrexLog.i(
        "Close",
        metadataString,
        methodName = caller
    )
}
