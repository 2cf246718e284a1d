/*
 * Handles a tap on position history. It sends an analytics event with the symbol and trade type,
 * then opens the matching history web page through the common router. Nothing is emitted to the
 * collector.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.analyticsType
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.historyWebEndpoint
import com.fenrolix.core.domain.my.MyPageHistoryType
import kotlinx.coroutines.flow.FlowCollector

object OrderPositionHistoryClickEffect {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        processor: OrderActionProcessor,
        action: OrderPositionHistoryClickAction,
    ) {
        processor.analyticsHelper.sendEvent(
            AnalyticsEvent.OrderFormHistoryClick, mapOf(
                AnalyticsEventParam.Symbol to action.symbol,
                AnalyticsEventParam.TradeType to action.productType.analyticsType()
            )
        )
        // Spot products open the spot trade history page. Every other product type goes to
        // PSWAP_POSITION history.
        val type = if (action.productType.isSpot()) MyPageHistoryType.SPOT_TRADE else MyPageHistoryType.PSWAP_POSITION
        processor.commonRouter.navigateToWebWithCommonUI(processor.deviceHelper.apiEndpoint.historyWebEndpoint(type))
    }
}
