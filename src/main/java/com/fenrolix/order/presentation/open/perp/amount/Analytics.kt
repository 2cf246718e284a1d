/*
 * Builds and sends perpetual-order analytics events from the PerpOrderModel's current order state.
 * Each extension reads the live order through vo and maps domain values to analytics strings or
 * numbers with the analytics helpers. It then hands one event, with its parameter map, to
 * analyticsHelper.sendEvent. The order-click event branches on the three order form types to fill
 * its amount fields, while the other two events send fixed or caller-supplied values.
 */
package com.fenrolix.order.presentation.open.perp.amount

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsPosition
import com.fenrolix.analytics.analyticsType
import com.fenrolix.analytics.analyticsTypeLegacy
import com.fenrolix.analytics.analyticsViewShowingCondition
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderWarningVO
import com.fenrolix.order.entities.open.perp.base.analyticsType
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

// region OrderFormOrderClick

internal fun PerpOrderModel.sendOrderFormOrderClick(
    side: OrderSide,
    keyboardAnimationState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
) {
    val symbol: String = vo.value.instrumentVO.symbol
    // chartShow and isExpanded are opposites taken from the same bottom sheet flag, and both are
    // reported.
    val chartShow: Boolean = !bottomSheetState.isExpanded
    val isExpanded: Boolean = bottomSheetState.isExpanded
    // Keyboard visibility is the last recorded state held by keyboardAnimationState.
    val keyboardShow: Boolean = keyboardAnimationState.lastKeyboardWasShowing
    // Leverage, both amount fields and the review price all go through analyticsDoubleNumber,
    // which also accepts the nullable amounts.
    val leverage: PrexNumber = vo.value.inputLeverage
    val orderType: OrderTypeDto = vo.priceConfigVO.orderType
    // The quote-currency amount is the typed input in quote mode; otherwise it is the quote
    // quantity that the margin or base form derives. It is null for any other order type.
    val amountUSDT: PrexNumber? = when (vo.value) {
        is MarginOrderVO -> (vo.value as MarginOrderVO).qtyInQuoteCurrency
        is QtyInQuoteCurrencyOrderVO -> vo.value.let {
            (it as QtyInQuoteCurrencyOrderVO).inputQtyInQuoteCurrency
        }
        is QtyInBaseCurrencyOrderVO -> vo.value.let {
            (it as QtyInBaseCurrencyOrderVO).qtyInQuoteCurrency
        }
        else -> null
    }
    // The base-currency amount mirrors the above: it is the typed input in base mode, and
    // otherwise a side-dependent estimate. It is null for other types.
    val amount: PrexNumber? = when (vo.value) {
        is MarginOrderVO -> vo.value.let {
            (it as MarginOrderVO).qtyInBaseCurrencyEstimated(side)
        }
        is QtyInQuoteCurrencyOrderVO -> vo.value.let {
            (it as QtyInQuoteCurrencyOrderVO).qtyInBaseCurrencyEstimated(side)
        }
        is QtyInBaseCurrencyOrderVO -> vo.value.let {
            (it as QtyInBaseCurrencyOrderVO).inputQtyInBaseCurrency
        }
        else -> null
    }
    // The estimated trade price for the same side, sent as ReviewPrice.
    val reviewPrice: PrexNumber = vo.priceConfigVO.tradePriceEstimated(side)
    // A zero input price is sent as a null TriggerPrice rather than 0, and the amount fields may
    // also be null when the form type is unmatched.
    this.analyticsHelper.sendEvent(
        event = AnalyticsEvent.OrderFormOrderClick,
        params = mapOf(
            AnalyticsEventParam.Symbol to symbol,
            AnalyticsEventParam.ChartShow to chartShow.analyticsViewShowingCondition(),
            AnalyticsEventParam.EventLocation to "trade_page",
            AnalyticsEventParam.IsExpanded to isExpanded,
            AnalyticsEventParam.KeyboardShow to keyboardShow.analyticsViewShowingCondition(),
            AnalyticsEventParam.Leverage to leverage.analyticsDoubleNumber(),
            AnalyticsEventParam.OrderType to orderType.analyticsType(),
            AnalyticsEventParam.Amount to amount.analyticsDoubleNumber(),
            AnalyticsEventParam.AmountUSDT to amountUSDT.analyticsDoubleNumber(),
            AnalyticsEventParam.Side to side.analyticsPosition(),
            AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType(),
            AnalyticsEventParam.OrderByToken to vo.orderModeVO.analyticsType(),
            AnalyticsEventParam.PositionMode to vo.positionModeVO.analyticsTitle(),
            AnalyticsEventParam.TriggerPrice to vo.inputPrice.number()
                .takeIf { it != PrexNumber.ZERO },
            AnalyticsEventParam.IsReduceOnly to vo.reduceOnly,
            AnalyticsEventParam.ReviewPrice to reviewPrice.analyticsDoubleNumber(),
        ),
    )
}

// endregion

// region ProfitBoostAddPositionConfirmClick

internal fun PerpOrderModel.sendProfitBoostAddPositionConfirmClick(
    position: PerpetualOrderWarningVO.AddPositionOnProfitBoostPosition,
) {
    // Reports the confirmed position id, tagged with order_form_page rather than the trade_page
    // location used by the order click.
    this.analyticsHelper.sendEvent(
        event = AnalyticsEvent.ProfitBoostAddPositionConfirmClick,
        params = mapOf(
            AnalyticsEventParam.PositionId to position.positionId,
            AnalyticsEventParam.EventLocation to "order_form_page",
        ),
    )
}

// endregion

// region OrderFormOrderUnitClick

internal fun PerpOrderModel.sendOrderFormUnitClick(
    orderMode: PerpetualOrderModeVO,
    unit: String,
) {
    // The order mode comes from the caller instead of vo.orderModeVO, and no event location is
    // sent.
    val symbol: String = vo.value.instrumentVO.symbol
    val tradeType: String = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType()
    // Uses the legacy order-type mapping, unlike the order-click event, which uses analyticsType.
    val orderType: String = vo.value.priceConfigVO.orderType.analyticsTypeLegacy()

    this.analyticsHelper.sendEvent(
        event = AnalyticsEvent.OrderFormOrderUnitClick,
        params = mapOf(
            AnalyticsEventParam.Symbol to symbol,
            AnalyticsEventParam.TradeType to tradeType,
            AnalyticsEventParam.OrderType to orderType,
            AnalyticsEventParam.OrderByToken to orderMode.analyticsType(),
            AnalyticsEventParam.OrderUnit to unit,
        ),
    )
}

// endregion
