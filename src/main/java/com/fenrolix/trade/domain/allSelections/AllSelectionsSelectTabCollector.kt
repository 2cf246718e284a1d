/*
 * Handles a tab selection: the favorites tab first triggers a private-metadata request, then the
 * tab, trade type and list position are reported to analytics.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.trade.analyticsParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.FlowCollector

internal class AllSelectionsSelectTabCollector(
    private val action: AllSelectionsSelectTabAction,
    private val analyticsHelper: AnalyticsHelper
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // The favorites tab needs the private metadata to be loaded first
        if (action.selection == SelectionType.Favorites) {
            // Emitted before the analytics call, so if emission throws, no event is sent.
            collector.emit(RequestAllSelectionsPrivateMetadataAction)
        }
        // Sent for every selection; for example, picking Favorites yields one emitted action and
        // one event, and any other tab yields only the event.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.SelectionTabClick,
            params = mapOf(
                AnalyticsEventParam.TabType to action.selection.analyticsParam,
                AnalyticsEventParam.TradeType to action.tradeType,
                AnalyticsEventParam.ListOrder to action.listOrderIndex,
            )
        )
    }
}
