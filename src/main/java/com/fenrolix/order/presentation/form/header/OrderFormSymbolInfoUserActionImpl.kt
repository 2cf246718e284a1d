/*
 * Handles a tap on the order form's symbol header: it logs a click event carrying the order's
 * symbol and trade type, hands the tap to the shared base user action, and then dispatches
 * navigation to the search page.
 */
package com.fenrolix.order.presentation.form.header

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.navigation.Page
import com.fenrolix.order.presentation.form.BaseOrderUserAction

internal class OrderFormSymbolInfoUserActionImpl(private val userAction: BaseOrderUserAction) : OrderFormSymbolInfoUserAction {
    override fun onClickSymbolInfo() {
        // The order is read once, so both event parameters describe the same order state.
        val orderVO = userAction.orderVO
        userAction.analyticsHelper.sendEvent(
            AnalyticsEvent.OrderFormSymbolClick,
            mapOf(
                AnalyticsEventParam.Symbol to orderVO.symbol,
                AnalyticsEventParam.TradeType to orderVO.productType.analyticsType(),
            ),
        )

        userAction.onClickSymbolInfo()
        userAction.dispatch(PageNavigateAction(Page.SearchPage))
    }

}
