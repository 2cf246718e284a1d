/*
 * Gives default handlers for the order result screen by combining the result VO, the analytics
 * helper and an OrderAction dispatcher. Each handler reads orderResultVO, may send an analytics
 * event, and dispatches navigation or state actions. closeOrderResult is the shared exit.
 * onOrderResultPageOpened writes at most one device-specific "never show" flag per call, or
 * reports an error page instead.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.core.base.MultiStore2ActionDispatcher
import com.fenrolix.core.data.config.lowestCost
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.order.domain.open.CloseOrderResultAction
import com.fenrolix.order.domain.open.OrderAction
import com.fenrolix.order.domain.open.OrderResultErrorPageOpened
import com.fenrolix.order.presentation.form.AnalyticsHelperProvider
import com.fenrolix.order.presentation.form.OrderResultVOProvider

interface OrderResultUserAction: OrderResultBaseUserAction, OrderResultVOProvider, AnalyticsHelperProvider, MultiStore2ActionDispatcher<OrderAction>{
    val deviceHelper: DeviceHelper
    /**
     * The conditional done button and the recurring entry both close through here, so changing
     * this changes every such exit.
     */
    override fun closeOrderResult() {
        dispatch(CloseOrderResultAction)
    }

    override fun onClickConditionalOrderResultDoneBtn() {
        closeOrderResult()
    }

    /**
     * The analytics amount fields come from absoluteOrderQty and the spot holding amount, as in
     * the low trade cost banner event.
     */
    override fun onClickRecurringEntryView() {
        analyticsHelper.sendEvent(AnalyticsEvent.AssetTabCurrencyBottomSheetRecurringClick, mapOf(
            AnalyticsEventParam.EventLocation to "purchased_page",
            AnalyticsEventParam.Currency to orderResultVO.displayShortName,
            AnalyticsEventParam.Amount to orderResultVO.absoluteOrderQty,
            AnalyticsEventParam.AmountUSDT to orderResultVO.spotHoldingResult.amount
        ))

        // Opens the recurring list for the order's currency, then closes the result.
        dispatch(
            PageNavigateAction(
                page = Page.RecurringListPage,
                mapOf(NavigationParamKey.Currency.key to orderResultVO.displayShortName)
            )

        )
        closeOrderResult()

    }

    override fun onLowTradeCostBannerClick() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.CostSavingsBannerClick,
            params = mapOf(
                AnalyticsEventParam.EventLocation to "order_confirmation_page",
                AnalyticsEventParam.FromRoute to "order_confirmation_page",
                AnalyticsEventParam.Amount to orderResultVO.absoluteOrderQty,
                AnalyticsEventParam.AmountUSDT to orderResultVO.spotHoldingResult.amount,
            )
        )
        // The URL is built from the device's API endpoint. This handler goes through
        // store.dispatch and leaves the result page open, unlike the recurring entry.
        val url = deviceHelper.apiEndpoint.lowestCost()
        store.dispatch(
            PageNavigateAction(
            page = Page.WebPage,
            mapOf(
                NavigationParamKey.Url.key to url,
                NavigationParamKey.UseCommonWebViewUI.key to true
            )
        ))
    }

    override fun onOrderResultPageOpened(isSpot: Boolean) {
        // A non-empty error takes precedence, and no tooltip or banner flag is written in that
        // case.
        if (orderResultVO.error.isNotEmpty) {
            dispatch(OrderResultErrorPageOpened(orderResultVO.error))
        } else {
            // Only one flag is set per call. A spot order showing the tooltip never reaches the
            // banner branch, even when showLowTradingCostBanner is true. A non-spot order goes
            // straight to the banner check.
            if (isSpot && orderResultVO.showRecurringEntryViewTooltip) {
                store.state.user.userId.let {
                    dispatch(UpdateDeviceSpecificUserDataAction(userId = it, neverShowOrderRecurringEntryViewTooltip = true))
                }
            } else if (orderResultVO.showLowTradingCostBanner) {
                store.state.user.userId.let {
                    dispatch(UpdateDeviceSpecificUserDataAction(userId = it, neverShowLowTradeCostBanner = true))
                }

            }
        }
    }

    /**
     * Runs the done-button handler first, then opens the TP/SL page preset to STOP_LOSS. It uses
     * the swap result's positionId and the order's symbol, and passes the order-id and
     * closing-price keys as empty strings.
     */
    override fun onSetPriceButtonClicked() {
        onClickOrderResultDoneBtn()
        dispatch(
            PageNavigateAction(
                page = Page.TpSlPage,
                param = mapOf(
                    "positionId" to orderResultVO.pSwapOrderResult.positionId,
                    "symbol" to orderResultVO.symbol,
                    "TpSlPageCategory" to TpSlPageCategory.STOP_LOSS,
                    "tpsl_orderId" to "",
                    "orderId" to "",
                    "closing_price" to "",
                    "order_attribution_type" to orderResultVO.orderAttributionType,
                )
            )
        )
    }

}
