/*
 * Sends two analytics events for one tag selection, CategoryPageTypeClick and then
 * CategoryPageView, each with the tag and the "category_page" location. Nothing is emitted to the
 * collector.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.trackClickTagAction(
    processor: SymbolListActionProcessor,
    action: SymbolListSelectTagAction
) {
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.CategoryPageTypeClick,
        mapOf(
            AnalyticsEventParam.SymbolCategory to action.tag,
            AnalyticsEventParam.EventLocation to "category_page"
        )
    )

    // Uses the same two parameters as the click event above.
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.CategoryPageView,
        mapOf(
            AnalyticsEventParam.SymbolCategory to action.tag,
            AnalyticsEventParam.EventLocation to "category_page"
        )
    )


}
