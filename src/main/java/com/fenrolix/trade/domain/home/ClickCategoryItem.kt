/*
 * Handles a click on a trade home category item. It first sends a CategoryListClick analytics
 * event built from the action's fields, then asks TradeRouter to open that category's detail page.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.FlowCollector

/**
 * This is an extension on FlowCollector<Action> but emits nothing, so the receiver only limits
 * where it can be called. The analytics event is sent before navigation starts.
 */
internal suspend inline fun FlowCollector<Action>.clickCategoryItem(
    analyticsHelper: AnalyticsHelper,
    action : TradeHomeClickCategoryAction,
    tradeRouter: TradeRouter
) {
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.CategoryListClick,
        params = mapOf(
            AnalyticsEventParam.CategoryType to action.category.name,
            AnalyticsEventParam.TradeType to action.tradeType,
            AnalyticsEventParam.EventLocation to action.eventLocation,
            AnalyticsEventParam.ListOrder to action.listOrderIndex,
            AnalyticsEventParam.VolumeUSDT to action.volumeUSDT,
            AnalyticsEventParam.PriceChangePercentage to action.priceChangePct24h,
        )
    )

    // Navigation uses category.id, while the analytics category type is category.name.
    tradeRouter.navigateToCategoryDetailPage(action.category.id)
}
