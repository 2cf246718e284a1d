package com.fenrolix.order.presentation.form.sheet

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.helpers.AnalyticsHelper

fun AnalyticsHelper.sendOrderFormSettingSelectClick(
    listOrder: Int,
    menuName: String,
    order: OrderVO,
) {
    // IsNew is always false and EventClassification is always "trade_page"; only listOrder,
    // menuName and the order's symbol change from click to click.
    sendEvent(
        event = AnalyticsEvent.OrderFormSettingSelectClick,
        properties =
            mapOf(
                AnalyticsEventParam.ListOrder to listOrder,
                AnalyticsEventParam.Symbol to order.symbol,
                AnalyticsEventParam.IsNew to false,
                AnalyticsEventParam.MenuName to
                    menuName,
                AnalyticsEventParam.EventClassification to
                    "trade_page",
            ),
    )
}
