/*
 * Handles a contents-tab tap by first sending an analytics event, then dispatching a tab-change
 * action only if the tapped tab differs from the tab stored for the current product type.
 * Switching to Social may also dispatch a feed request. All inputs come from the shared
 * BaseOrderUserAction's orderVO and store.
 */
package com.fenrolix.order.presentation.form.tab

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.feed.RequestPositionFeedAction
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.domain.AppState
import com.fenrolix.order.domain.open.ClickContentsTabAction
import com.fenrolix.order.presentation.form.BaseOrderUserAction

internal class OrderFormContentsTabUserActionImpl(
    private val userAction: BaseOrderUserAction
): OrderFormContentsTabUserAction {

    override fun onTabSelected(index: Int, tab: OrderVO.ContentsTab) {
        val orderVO = userAction.orderVO
        // Analytics are sent on every tap, even when the tab is already selected.
        userAction.analyticsHelper.sendEvent(
            event = AnalyticsEvent.OrderFormInfoTabClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to orderVO.symbol,
                AnalyticsEventParam.TabType to tab.analyticsType(),
                AnalyticsEventParam.EventLocation to "trade_page",
                AnalyticsEventParam.TradeType to orderVO.productType.analyticsType()
            )
        )

        // A missing map entry gives null, so any tab then counts as a change.
        if(tab != orderVO.contentsTabByProductType[orderVO.productType]) {
            // Carries the current red-dot flags for Events, Social and Stats along with the newly
            // selected tab.
            userAction.dispatch(
                action = ClickContentsTabAction(
                    userId = (userAction.store.state as AppState).user.userId,
                    symbol = orderVO.symbol,
                    selected = tab,
                    showEventsRedDot = orderVO.showRedDotInEventsTab,
                    showFeedRedDot = orderVO.showRedDotInSocialFeedTab,
                    showStatsRedDot = orderVO.showNewListingRedDotInStatsTab,
                )
            )

            // Requests the first page of POST items (after = null), but only while
            // initialPageLoading is false.
            if (tab == OrderVO.ContentsTab.Social && !orderVO.socialFeedVO.initialPageLoading) {
                userAction.dispatch(
                    action = RequestPositionFeedAction(
                        symbol = orderVO.symbol,
                        feedType = SocialFeedVO.FeedType.POST,
                        after = null
                    )
                )
            }
        }
    }
}
