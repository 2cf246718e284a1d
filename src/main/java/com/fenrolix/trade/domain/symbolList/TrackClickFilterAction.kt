package com.fenrolix.trade.domain.symbolList

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.trade.entities.analyticsParam

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.trackClickFilterAction(
    processor: SymbolListActionProcessor,
    action: SymbolListSelectFilterAction
) {
    // The sort type is mapped through analyticsParam, while the tag is sent unchanged. The
    // location is always the literal "category_page".
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.CategoryPageSortingClick,
        mapOf(
            AnalyticsEventParam.FilterType to action.sorting.type.analyticsParam,
            AnalyticsEventParam.SymbolCategory to action.tag,
            AnalyticsEventParam.EventLocation to "category_page"
        )
    )
}
