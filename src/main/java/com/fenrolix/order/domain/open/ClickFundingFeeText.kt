/*
 * Only logs an analytics event for the funding fee click, tagged with the trade type derived from
 * the product type; no action is emitted, so state does not change.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickFundingFeeText(
    processor: OrderActionProcessor,
    action: ClickFundingFeeTextAction
) {
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.OrderFundingDetailClick,
        params = mapOf(
            AnalyticsEventParam.TradeType to action.productType.analyticsType()
        )
    )
}
