/*
 * Handles a Trade home tab selection in a fixed order. It first sends two analytics events, one
 * for the sub-tab click and one for the tab view. Only after both have been sent does it emit a
 * success action that carries the selected tab type and the trade type.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.entities.TradeHomeTabType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.selectTabFlow(
    analyticsHelper: AnalyticsHelper,
    action: TradeHomeSelectTabAction,
) {
    coroutineScope {
        val actionFlow = ActionFlowCollector(this@selectTabFlow, this)
        analyticsHelper.sendEvent(
            AnalyticsEvent.MarketSubTabClick,
            mapOf(AnalyticsEventParam.TabType to action.tradeType),
        )
        // The same tradeType value is reported under TradeType here, but under TabType in the
        // click event above.
        analyticsHelper.sendEvent(
            AnalyticsEvent.MarketTabView,
            mapOf(
                AnalyticsEventParam.FlashAirdrop to action.isFlashPositionAirdropVisible,
                AnalyticsEventParam.TradeType to action.tradeType,
            ),
        )

        actionFlow.emit(
            TradeHomeSelectTabSuccessAction(
                TradeHomeTabType.entries[action.tabIndex],
                action.tradeType,
            ),
        )
    }
}
