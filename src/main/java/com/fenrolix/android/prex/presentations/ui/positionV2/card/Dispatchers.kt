/*
 * Turns taps on a position card into dispatched actions. Six functions navigate to a page with a
 * parameter map keyed by plain strings or NavigationParamKey entries. Remove-TP/SL and flip
 * instead build order request payloads stamped with a fresh UUID and the trusted nanosecond
 * timestamp. Each function reads ids from positionItem.positionVO and the attribution type from
 * the receiver's vo. Each then sends one action through dispatcher, except remove-TP/SL, which
 * sends its second action only when the user confirms the dialog.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.adjustasset.RequestInstantFlipDirectAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareOpenedPositionNavArgument
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.asset.InstantFlipRequestVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto
import com.fenrolix.order.domain.tpsl.RemoveTpSlAction

import java.net.URLEncoder

/**
 * Dispatcher helpers for the position card actions. Each function uses the
 * [PositionCardCollectionModel] receiver to reach its dispatcher, view state,
 * analytics helper and time helper.
 */
fun PositionCardCollectionModel.dispatchShareAction(positionItem: PositionItemVO) {
    // The same location value goes both inside the serialized argument and as a separate
    // navigation parameter.
    val location = ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel
    val tempArgument = ShareOpenedPositionNavArgument(
        location,
        positionItem.positionVO.symbolName,
        positionItem.positionVO.slot
    )
    // The argument is turned into JSON with gson and then URL-encoded as UTF-8, so it travels as
    // one string value. The receiving page has to URL-decode it before parsing the JSON.
    val serializedArgument = URLEncoder.encode(gson.toJson(tempArgument), "UTF-8")
    dispatcher.dispatch(
        PageNavigateAction(
            Page.SharePerformancePage,
            mapOf(
                NavigationParamKey.ShareTradePerformanceLocation.key to location,
                NavigationParamKey.ShareTradePerformanceArgument.key to serializedArgument
            )
        )
    )
}

/**
 * Opens the TP/SL page on the take-profit category, prefilled from the existing TP order if there
 * is one.
 */
fun PositionCardCollectionModel.dispatchTpActions(positionItem: PositionItemVO) {
    // While the funding-time trading block is set, the tap returns early with nothing dispatched.
    if (positionItem.pSwapVO.fundingTimeBlocking.isTradingBlock) return
    val positionVO: PositionVO = positionItem.positionVO
    val tpVO: PendingOrderVO? = positionItem.tpVO
    // Without a tpVO, "tpsl_orderId" and "closing_price" both fall back to empty strings, and
    // "orderId" is always empty. These string keys must match the ones TpSlPage reads.
    dispatcher.dispatch(
        PageNavigateAction(
            Page.TpSlPage,
            mapOf(
                "positionId" to positionVO.positionId,
                "symbol" to positionVO.symbolName,
                "TpSlPageCategory" to TpSlPageCategory.TAKE_PROFIT,
                "tpsl_orderId" to (tpVO?.orderId.orEmpty()),
                "orderId" to "",
                "closing_price" to (tpVO?.triggerPrice?.toString().orEmpty()),
                "order_attribution_type" to vo.orderAttributionType,
            )
        )
    )
}

/**
 * Does the same as dispatchTpActions but for stop loss: it reads slVO, sends STOP_LOSS as the
 * category, and keeps the same trading-block guard and empty-string fallbacks.
 */
fun PositionCardCollectionModel.dispatchSlActions(positionItem: PositionItemVO) {
    if (positionItem.pSwapVO.fundingTimeBlocking.isTradingBlock) return
    val positionVO: PositionVO = positionItem.positionVO
    val slVO: PendingOrderVO? = positionItem.slVO
    dispatcher.dispatch(
        PageNavigateAction(
            Page.TpSlPage,
            mapOf(
                "positionId" to positionVO.positionId,
                "symbol" to positionVO.symbolName,
                "TpSlPageCategory" to TpSlPageCategory.STOP_LOSS,
                "tpsl_orderId" to (slVO?.orderId.orEmpty()),
                "orderId" to "",
                "closing_price" to (slVO?.triggerPrice?.toString().orEmpty()),
                "order_attribution_type" to vo.orderAttributionType,
            )
        )
    )
}

/**
 * Shows a confirmation dialog and only dispatches RemoveTpSlAction from its OK callback, so
 * cancelling sends nothing from this code.
 */
fun PositionCardCollectionModel.dispatchRemoveTpSlAction(
    type: TpSlPageCategory,
    positionItem: PositionItemVO
) {
    val positionVO: PositionVO = positionItem.positionVO
    // Picks the pending order matching the category. NONE returns before any dialog is shown.
    val orderVO: PendingOrderVO? = when (type) {
        TpSlPageCategory.TAKE_PROFIT -> positionItem.tpVO
        TpSlPageCategory.STOP_LOSS -> positionItem.slVO
        TpSlPageCategory.NONE -> return
    }

    // The request id and timestamp are created when the dialog is built, not when OK is pressed,
    // so the timestamp is the moment the dialog opened.
    val requestDto = OrderCancelRequestDto(
        requestId = getUUIDString(),
        timestamp = timeHelper.trustedTimeStampInNano.toString(),
        attribution = vo.orderAttributionType.toAttributionString(),
    )

    // The title and message both use type.pageTitleText. On OK, the confirm analytics event is
    // sent first, then the removal. A missing order is sent as orderId "" with closingPrice
    // PrexNumber.ZERO.
    dispatcher.dispatch(
        ShowTwoBtnSimpleDialogAction(
            title = "Remove ${type.pageTitleText}",
            content = "Are you sure you want to remove ${type.pageTitleText}?",
            onClickOkBtn = {
                analyticsHelper.sendRemoveTpSlConfirm(type, positionItem)

                dispatcher.dispatch(
                    RemoveTpSlAction(
                        symbol = positionVO.symbolName,
                        req = requestDto,
                        orderId = orderVO?.orderId ?: "",
                        closingPrice = orderVO?.triggerPrice ?: PrexNumber.ZERO,
                    )
                )
            },
            okBtnText = "Confirm",
            cancelBtnText = "Cancel"
        )
    )
}

/**
 * Requests an instant flip of the position. The order side is the opposite of the position side,
 * and the price is the estimated close price from closeVO.
 */
fun PositionCardCollectionModel.dispatchFlipAction(positionItem: PositionItemVO) {
    val requestVO = InstantFlipRequestVO(
        requestId = getUUIDString(),
        timestamp = timeHelper.trustedTimeStampInNano.toString(),
        side = when (positionItem.positionVO.side()) {
            // A LONG position is flipped with a SELL order and a SHORT one with a BUY. A position
            // whose side is NONE still produces a request, with ORDER_SIDE_INVALID.
            PositionSide.LONG -> OrderSide.ORDER_SIDE_SELL
            PositionSide.SHORT -> OrderSide.ORDER_SIDE_BUY
            PositionSide.NONE -> OrderSide.ORDER_SIDE_INVALID
        },
        price = positionItem.closeVO.estimationPrice,
        orderAttributionType = vo.orderAttributionType,
    )
    // Unlike the navigation helpers, this action also carries the slot and the position mode
    // config, and it passes the attribution type both in the request and on the action.
    dispatcher.dispatch(
        RequestInstantFlipDirectAction(
            positionId = positionItem.positionVO.positionId,
            symbol = positionItem.positionVO.symbolName,
            slot = positionItem.positionVO.slot,
            req = requestVO,
            positionModeVO = positionItem.configVO.positionModeVO,
            orderAttributionType = vo.orderAttributionType,
        )
    )
}

/**
 * Navigates to the close preview page with only the position id, symbol and attribution type; no
 * price or quantity is passed.
 */
fun PositionCardCollectionModel.dispatchCloseClickAction(positionItem: PositionItemVO) {
    val positionVO: PositionVO = positionItem.positionVO
    dispatcher.dispatch(
        PageNavigateAction(
            Page.ClosePreviewPage,
            mapOf(
                "positionId" to positionVO.positionId,
                "symbol" to positionVO.symbolName,
                "order_attribution_type" to vo.orderAttributionType,
            )
        )
    )
}

/**
 * Records a profit boost click with a snapshot of the position's figures, then opens the profit
 * boost purchase page.
 */
fun PositionCardCollectionModel.dispatchEnterProfitBoostPageClickAction(
    positionItem: PositionItemVO
) {
    val positionVO: PositionVO = positionItem.positionVO

    // The analytics event is sent before navigating, so it is logged even if the page later fails
    // to open. The location is fixed to "assets_tab".
    analyticsHelper.sendEvent(
        AnalyticsEvent.ProfitBoostClick,
        mapOf(
            AnalyticsEventParam.EventLocation to "assets_tab",
            AnalyticsEventParam.PositionId to positionVO.positionId,
            AnalyticsEventParam.Symbol to positionVO.symbolName,
            AnalyticsEventParam.Quantity to positionItem.qtyInBaseCurrency,
            AnalyticsEventParam.Leverage to positionVO.initLeverage,
            AnalyticsEventParam.CurrentPrice to positionVO.midPrice,
            AnalyticsEventParam.Side to positionVO.side().analyticsTitle(),
            AnalyticsEventParam.EntryPrice to positionVO.avgEntryPrice,
            AnalyticsEventParam.MarkPrice to positionItem.pSwapVO.markPrice,
            AnalyticsEventParam.LiquidationPrice to positionVO.liquidationPrice,
            AnalyticsEventParam.MarginUsdt to positionItem.margin,
            AnalyticsEventParam.UnRealizedPnL to positionVO.unrealizedPnl,
            AnalyticsEventParam.UnRealizedPnLPercentage to positionItem.unrealizedPnlPercent
        )
    )

    // The same "assets_tab" location is passed to the page under AnalyticsEventLocation, so events
    // raised there carry the same origin.
    dispatcher.dispatch(
        PageNavigateAction(
            Page.ProfitBoostBuyPage,
            mapOf(
                NavigationParamKey.PositionId.key to positionVO.positionId,
                NavigationParamKey.Symbol.key to positionVO.symbolName,
                NavigationParamKey.AnalyticsEventLocation.key to "assets_tab",
                NavigationParamKey.OrderAttributionType.key to vo.orderAttributionType,
            )
        )
    )
}

/**
 * Opens the add-position page with the same three string-keyed parameters as the close preview
 * page.
 */
fun PositionCardCollectionModel.dispatchAddPositionAction(positionItem: PositionItemVO) {
    val navigationParams = mapOf(
        "positionId" to positionItem.positionVO.positionId,
        "symbol" to positionItem.positionVO.symbolName,
        "order_attribution_type" to vo.orderAttributionType,
    )

    dispatcher.dispatch(
        PageNavigateAction(
            Page.AddPositionPage,
            navigationParams
        )
    )
}
