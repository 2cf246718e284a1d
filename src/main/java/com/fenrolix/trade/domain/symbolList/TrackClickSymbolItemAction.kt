/*
 * Records a symbol tap as a CategoryPageSymbolClick event carrying the symbol, its tag and the
 * fixed "category_page" location, and emits no action.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.trackClickSymbolItemAction(
    processor: SymbolListActionProcessor,
    action: SymbolListClickItemAction
) {
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.CategoryPageSymbolClick,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.SymbolCategory to action.tag,
            AnalyticsEventParam.EventLocation to "category_page"
        )
    )

}
