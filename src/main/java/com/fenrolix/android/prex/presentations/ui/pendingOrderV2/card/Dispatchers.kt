/*
 * These extension functions on PendingOrderCardCollectionModel turn taps on a pending order card's
 * take-profit and stop-loss controls into actions sent through the model's dispatcher. The edit
 * paths navigate to TpSlPage for absolute prices or to TpSlRatioPage for ratios. They pass the
 * order id and the current trigger value, so the page can tell whether a setting already exists.
 * The remove paths build the remove request first and then only show a two-button confirmation
 * dialog. The analytics event and RemovePendingOrderTpSlAction go out only when the user presses
 * Confirm.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.asset.PendingTpSlSettingClickAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.order.hasQty
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionLocation
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto
import com.fenrolix.order.domain.tpsl.RemovePendingOrderTpSlAction

internal fun PendingOrderCardCollectionModel.dispatchTpActions(pendingOrderItemVO: PendingOrderItemVO) {
    val pendingOrderVO = pendingOrderItemVO.pendingOrderVO
    // A zero take-profit trigger price counts as "no take-profit set". In that case both values
    // are null and are sent as empty strings. For example, a price of 0 sends "" and "", while a
    // price of 105.5 sends the order id and "105.5".
    val tpsl_orderId = if (pendingOrderVO.orderTpTriggerPrice.isNotZero()) pendingOrderVO.orderId else null
    val closing_price = if (pendingOrderVO.orderTpTriggerPrice.isNotZero()) pendingOrderVO.orderTpTriggerPrice else null

    // positionId is always passed empty here, and the order is identified through orderId instead.
    dispatcher.dispatch(
        PageNavigateAction(
            page = Page.TpSlPage,
            param = mapOf(
                "positionId" to "",
                "symbol" to pendingOrderItemVO.instrumentVO.symbol,
                "orderId" to pendingOrderVO.orderId,
                "TpSlPageCategory" to TpSlPageCategory.TAKE_PROFIT,
                "tpsl_orderId" to tpsl_orderId?.toString().orEmpty(),
                "closing_price" to closing_price?.toString().orEmpty(),
                "order_attribution_type" to vo.orderAttributionType,
            )
        )
    )
}

/**
 * Unlike dispatchTpActions, this first dispatches PendingTpSlSettingClickAction with the order's
 * side, leverage, prices and base-currency quantity, and only then dispatches the navigation.
 */
internal fun PendingOrderCardCollectionModel.dispatchSlActions(pendingOrderItemVO: PendingOrderItemVO) {
    val pendingOrderVO = pendingOrderItemVO.pendingOrderVO

    dispatcher.dispatch(
        action = PendingTpSlSettingClickAction(
            isFromOrder = vo.configVO.isFromOrder,
            leverage = pendingOrderVO.initLeverage,
            orderSide = pendingOrderVO.orderSide,
            symbol = pendingOrderItemVO.instrumentVO.symbol,
            tpSlType = TpSlPageCategory.STOP_LOSS.tpSlTypeLogging,
            tpSlPrice = pendingOrderVO.orderSlTriggerPrice,
            triggerPrice = pendingOrderVO.triggerPrice,
            quantity = pendingOrderItemVO.qtyInBaseCurrency,
        )
    )

    // Same zero rule as the take-profit path, but keyed on the stop-loss trigger price. A zero
    // price sends empty tpsl_orderId and closing_price.
    val tpsl_orderId = if (pendingOrderVO.orderSlTriggerPrice.isNotZero()) pendingOrderVO.orderId else null
    val closing_price = if (pendingOrderVO.orderSlTriggerPrice.isNotZero()) pendingOrderVO.orderSlTriggerPrice else null

    dispatcher.dispatch(
        PageNavigateAction(
            page = Page.TpSlPage,
            param = mapOf(
                "positionId" to "",
                "symbol" to pendingOrderItemVO.instrumentVO.symbol,
                "orderId" to pendingOrderVO.orderId,
                "TpSlPageCategory" to TpSlPageCategory.STOP_LOSS,
                "tpsl_orderId" to tpsl_orderId?.toString().orEmpty(),
                "closing_price" to closing_price?.toString().orEmpty(),
                "order_attribution_type" to vo.orderAttributionType,
            )
        )
    )
}

internal fun PendingOrderCardCollectionModel.dispatchRemoveTpSlAction(
    category: TpSlPageCategory,
    pendingOrderItemVO: PendingOrderItemVO,
) {
    val pendingOrderVO = pendingOrderItemVO.pendingOrderVO
    // This price is used only in the analytics event. Any category other than TAKE_PROFIT or
    // STOP_LOSS logs zero.
    val tpSlPrice: PrexNumber = when (category) {
        TpSlPageCategory.TAKE_PROFIT -> {
            pendingOrderVO.orderTpTriggerPrice
        }

        TpSlPageCategory.STOP_LOSS -> {
            pendingOrderVO.orderSlTriggerPrice
        }

        else -> {
            PrexNumber.ZERO
        }
    }

    // The request is built when the dialog is shown, not when Confirm is pressed, so its requestId
    // and nanosecond timestamp come from dialog time. Any category other than TAKE_PROFIT or
    // STOP_LOSS gets an empty type string.
    val postRequest = ConditionalOrderTpSlOrderRequestDto.remove(
        requestId = getUUIDString(),
        timestamp = getCurrentTimeStampInNano().toString(),
        type = when (category) {
            TpSlPageCategory.TAKE_PROFIT -> "OrderTp"
            TpSlPageCategory.STOP_LOSS -> "OrderSl"
            else -> ""
        },
        attribution = vo.orderAttributionType.toAttributionString(),
    )

    // This when is used as a value, so it must cover every PendingOrderCollectionLocation. Adding
    // a location will not compile until a branch is added here and in
    // dispatchRemoveTpSlRatioAction.
    val eventLocation = when (pendingOrderItemVO.configVO.location) {
        PendingOrderCollectionLocation.Assets -> "assets_tab"
        PendingOrderCollectionLocation.OrderForm -> "trade_page"
    }

    // The lambda only captures the values computed above and runs only from the dialog's Confirm
    // button. It sends the analytics event before dispatching the removal, and FromRoute is fixed
    // to "icon".
    val deleteAction = {
        analyticsHelper.sendEvent(
            AnalyticsEvent.PendingTpSlDeleteConfirmClick,
            mapOf(
                AnalyticsEventParam.Symbol to pendingOrderItemVO.instrumentVO.symbol,
                AnalyticsEventParam.EventLocation to eventLocation,
                AnalyticsEventParam.FromRoute to "icon",
                AnalyticsEventParam.Leverage to pendingOrderVO.initLeverage,
                AnalyticsEventParam.Side to pendingOrderVO.orderSide.analytics(),
                AnalyticsEventParam.TpSlPrice to tpSlPrice,
                AnalyticsEventParam.TpSlType to category.tpSlTypeLogging,
            )
        )
        dispatcher.dispatch(
            RemovePendingOrderTpSlAction(
                symbol = pendingOrderItemVO.instrumentVO.symbol,
                orderId = pendingOrderVO.orderId,
                req = postRequest,
            ),
        )
    }

    // The title and message both embed category.pageTitleText. No cancel handler is passed here,
    // so cancelling dispatches nothing.
    dispatcher.dispatch(
        ShowTwoBtnSimpleDialogAction(
            title = "Remove ${category.pageTitleText}",
            content = "Are you sure you want to remove ${category.pageTitleText}?",
            okBtnText = "Confirm",
            onClickOkBtn = deleteAction,
            cancelBtnText = "Cancel"
        ),
    )
}

/**
 * This is the ratio counterpart of dispatchTpActions. A zero orderTpTriggerPriceRatio means no
 * ratio take-profit is set, and both tpsl fields go out empty. The keys come from
 * NavigationParamKey rather than string literals, and no positionId is sent.
 */
internal fun PendingOrderCardCollectionModel.dispatchTpRatioActions(pendingOrderItemVO: PendingOrderItemVO) {
    val pendingOrderVO = pendingOrderItemVO.pendingOrderVO
    val tpsl_orderId = if (pendingOrderVO.orderTpTriggerPriceRatio.isNotZero()) pendingOrderVO.orderId else null
    val priceRatio = if (pendingOrderVO.orderTpTriggerPriceRatio.isNotZero()) pendingOrderVO.orderTpTriggerPriceRatio else null

    dispatcher.dispatch(
        PageNavigateAction(
            page = Page.TpSlRatioPage,
            param = mapOf(
                NavigationParamKey.Symbol.key to pendingOrderItemVO.instrumentVO.symbol,
                NavigationParamKey.OrderId.key to pendingOrderVO.orderId,
                NavigationParamKey.TpSlOrderId.key to tpsl_orderId?.toString().orEmpty(),
                NavigationParamKey.TpSlPriceRatio.key to priceRatio?.toString().orEmpty(),
                NavigationParamKey.TpSlPageCategory.key to TpSlPageCategory.TAKE_PROFIT,
                NavigationParamKey.OrderAttributionType.key to vo.orderAttributionType,
            )
        )
    )
}

/**
 * This mirrors dispatchTpRatioActions for stop-loss, applying the zero rule to
 * orderSlTriggerPriceRatio.
 */
internal fun PendingOrderCardCollectionModel.dispatchSlRatioActions(pendingOrderItemVO: PendingOrderItemVO) {
    val pendingOrderVO = pendingOrderItemVO.pendingOrderVO
    val tpsl_orderId = if (pendingOrderVO.orderSlTriggerPriceRatio.isNotZero()) pendingOrderVO.orderId else null
    val priceRatio = if (pendingOrderVO.orderSlTriggerPriceRatio.isNotZero()) pendingOrderVO.orderSlTriggerPriceRatio else null

    dispatcher.dispatch(
        PageNavigateAction(
            page = Page.TpSlRatioPage,
            param = mapOf(
                NavigationParamKey.Symbol.key to pendingOrderItemVO.instrumentVO.symbol,
                NavigationParamKey.OrderId.key to pendingOrderVO.orderId,
                NavigationParamKey.TpSlOrderId.key to tpsl_orderId?.toString().orEmpty(),
                NavigationParamKey.TpSlPriceRatio.key to priceRatio?.toString().orEmpty(),
                NavigationParamKey.TpSlPageCategory.key to TpSlPageCategory.STOP_LOSS,
                NavigationParamKey.OrderAttributionType.key to vo.orderAttributionType,
            )
        )
    )
}

/**
 * The flow matches dispatchRemoveTpSlAction, but it logs a different event. That event carries the
 * trigger time, the trigger ratio and either a quantity or a USDT amount instead of an absolute
 * price.
 */
internal fun PendingOrderCardCollectionModel.dispatchRemoveTpSlRatioAction(
    category: TpSlPageCategory,
    pendingOrderItemVO: PendingOrderItemVO,
) {
    val pendingOrderVO = pendingOrderItemVO.pendingOrderVO

    val eventLocation = when (pendingOrderItemVO.configVO.location) {
        PendingOrderCollectionLocation.Assets -> "assets_tab"
        PendingOrderCollectionLocation.OrderForm -> "trade_page"
    }

    // A zero ratio becomes null, so the subtraction is skipped and the event logs null. For
    // example, a stored ratio of 1.2 logs 0.2, and a stored ratio of 0 logs null. This when has no
    // else branch, so it must list every TpSlPageCategory value.
    val triggerPriceRatio: PrexNumber? = when (category) {
        TpSlPageCategory.TAKE_PROFIT -> {
            pendingOrderVO.orderTpTriggerPriceRatio.takeIf { it.isNotZero() }
        }

        TpSlPageCategory.STOP_LOSS -> {
            pendingOrderVO.orderSlTriggerPriceRatio.takeIf { it.isNotZero() }
        }

        TpSlPageCategory.NONE -> {
            null
        }
    }?.sub(PrexNumber.ONE)  // logged ratio is the stored ratio minus one

    val triggerTime: String? = pendingOrderVO.triggerTimestamp
    // Exactly one of quantity and amountUSDT is non-null. The order's qty is logged when it has
    // one, and otherwise its amount is logged.
    val hasQty = pendingOrderVO.hasQty
    val quantity : PrexNumber? = if (hasQty) pendingOrderVO.qty else null
    val amountUSDT : PrexNumber? = if (hasQty) null else pendingOrderVO.amount

    // This is built the same way as in dispatchRemoveTpSlAction, so the requestId and timestamp
    // are again fixed at dialog time.
    val postRequest = ConditionalOrderTpSlOrderRequestDto.remove(
        requestId = getUUIDString(),
        timestamp = getCurrentTimeStampInNano().toString(),
        type = when (category) {
            TpSlPageCategory.TAKE_PROFIT -> "OrderTp"
            TpSlPageCategory.STOP_LOSS -> "OrderSl"
            else -> ""
        },
        attribution = vo.orderAttributionType.toAttributionString(),
    )

    // The analytics Symbol here comes from pendingOrderVO.symbolName, while the removal action
    // uses instrumentVO.symbol. The event is sent before the removal is dispatched.
    val removeAction = {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.PendingTimeTriggerTpSlDeleteConfirmClick,
            params = mapOf(
                AnalyticsEventParam.EventLocation to eventLocation,
                AnalyticsEventParam.Symbol to pendingOrderVO.symbolName,
                AnalyticsEventParam.Side to pendingOrderVO.orderSide.analytics(),
                AnalyticsEventParam.Leverage to pendingOrderVO.initLeverage,
                AnalyticsEventParam.TpSlType to category.tpSlTypeLogging,
                AnalyticsEventParam.TriggerTime to triggerTime,
                AnalyticsEventParam.TriggerPriceRatio to triggerPriceRatio,
                AnalyticsEventParam.Quantity to quantity,
                AnalyticsEventParam.AmountUSDT to amountUSDT,
            )
        )
        dispatcher.dispatch(
            RemovePendingOrderTpSlAction(
                symbol = pendingOrderItemVO.instrumentVO.symbol,
                orderId = pendingOrderVO.orderId,
                req = postRequest,
            ),
        )
    }

    // This is the same confirmation dialog as in dispatchRemoveTpSlAction. Only the Confirm button
    // runs removeAction.
    dispatcher.dispatch(
        ShowTwoBtnSimpleDialogAction(
            title = "Remove ${category.pageTitleText}",
            content = "Are you sure you want to remove ${category.pageTitleText}?",
            okBtnText = "Confirm",
            onClickOkBtn = removeAction,
            cancelBtnText = "Cancel",
        ),
    )
}
