/*
 * Sends the analytics event for a click on an order form settings menu entry. The event is tagged
 * with the list position, the order's symbol, the menu title and a fixed "trade_page"
 * classification.
 */
package com.fenrolix.order.presentation.form.sheet

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.helpers.AnalyticsHelper

fun sendOrderFormSettingSelectClick(
    analyticsHelper: AnalyticsHelper,
    position: Int,
    title: String,
    orderVO: OrderVO,
) {
    // IsNew is always sent as false, so this helper cannot report an entry as new.
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.OrderFormSettingSelectClick,
        params =
            mapOf(
                AnalyticsEventParam.ListOrder to position,
                AnalyticsEventParam.Symbol to orderVO.symbol,
                AnalyticsEventParam.IsNew to false,
                AnalyticsEventParam.MenuName to
                    title,
                AnalyticsEventParam.EventClassification to
                    "trade_page",
            ),
    )
}
