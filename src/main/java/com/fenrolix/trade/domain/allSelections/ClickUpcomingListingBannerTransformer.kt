/*
 * Filters incoming actions down to upcoming-listing clicks and flat-maps each into the banner
 * mapper's flow, with flatMapMerge running these per-click flows concurrently rather than one
 * after another.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class ClickUpcomingListingBannerTransformer(
    private val analyticsHelper: AnalyticsHelper,
    private val tradeRouter: TradeRouter,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // One mapper is built per invoke call and shared by every click passing through the
        // returned flow.
        return ClickUpcomingListingBannerMapper(
            analyticsHelper = analyticsHelper,
            tradeRouter = tradeRouter,
        ).let { mapper ->
            UpcomingListingFilterFlow(flow).flatMapMerge { action ->
                mapper(action)
            }
        }
    }
}
