/*
 * Reports an order-form error page view to analytics through the processor's helper, sending the
 * opened page's error message as the error-type parameter.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal fun sendStakeHedgeErrorPageView(
    processor: StakeHedgeActionProcessor,
    opened: StakeHedgeOrderResultErrorPageOpened
) {
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.OrderFormErrorPageView,
        mapOf(
            AnalyticsEventParam.ErrorType to opened.error.message,
        )
    )
}
