/*
 * Logs one analytics event, with no parameters, when the closing-price tooltip is tapped. It emits
 * no action.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.analytics.AnalyticsEvent

internal suspend fun sendTpSlClickClosingPriceTooltip(
    processor: CloseActionProcessor
) {
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.TpSlTootipClick
    )
}
