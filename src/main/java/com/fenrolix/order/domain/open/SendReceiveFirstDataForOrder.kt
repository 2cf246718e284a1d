/*
 * Sends the order form page view analytics event with the symbol, timestamp, unit price and event
 * location taken from the action.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal fun sendReceiveFirstDataForOrder(
    processor: OrderActionProcessor,
    action: SendReceiveFirstOrderDataEvent
) {
    // The action's timestamp is sent under the BookMarkedTs key.
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.OrderFormPageView,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.BookMarkedTs to action.timestamp,
            AnalyticsEventParam.UnitPrice to action.unitPrice,
            AnalyticsEventParam.EventLocation to action.analyticsEventLocation
        )
    )
}
