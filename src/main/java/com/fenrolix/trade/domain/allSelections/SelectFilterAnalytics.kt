/*
 * Sends one analytics event built from a select-filter action and emits no action into the flow.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.selectFilterAnalytics(
    analyticsHelper: AnalyticsHelper,
    action: AllSelectionsSelectFilterAction,
) {
    // The event's parameters are the action's trade type, tab type, sort key and sort direction,
    // each under its own key.
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.SelectionListSortClick,
        params = mapOf(
            AnalyticsEventParam.TradeType to action.tradeType,
            AnalyticsEventParam.TabType to action.tabType,
            AnalyticsEventParam.SortBy to action.sortBy,
            AnalyticsEventParam.SortDir to action.sortDir,
        )
    )
}
