/*
 * Turns an InsightPageVO into the UI state for the insight page. The companion Factory reports
 * that a placeholder is needed until the VO's data fetch trigger is done. It offers both a fixed
 * placeholder state and a full mapping from the VO. The two computed properties summarise the
 * market news section, which holds at most one news item and one economic event.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.insight.InsightPageVO
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedListRO
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.toRO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.EconomicEventItemRO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.toUpcomingRO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsItemRO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.toRO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.widget.RewardHubAppBarActionRO

data class InsightPageRO(
    override val showPlaceHolder: Boolean,
    val isLogin: Boolean,
    val isDataFetchTriggerDone: Boolean,
    val isRefreshing: Boolean,
    val userTierStatus: UserTierStatus,
    val showAppBarDot: Boolean,
    val showNotificationCenter: Boolean,
    val showNewNotificationBadge: Boolean,
    val showDiscoverVIPBenefitToolTip: Boolean,
    val rewardHubAppBarActionRO: RewardHubAppBarActionRO,
    val marketNews: MarketNewsItemRO,
    val economicEvent: EconomicEventItemRO,
    val feedList: FeedListRO,
): BasePlaceHolderRO {
    /**
     * True when at least one of the two section items is present, so it agrees with
     * marketNewsSectionItemCount being above zero.
     */
    val isMarketNewsSectionIsNotEmpty: Boolean get() = !marketNews.isEmpty || !economicEvent.isEmpty()
    /**
     * Counts the present items, giving 0 to 2; with news present and no economic event, this gives
     * 1 + 0 = 1.
     */
    val marketNewsSectionItemCount: Int get() = (if (!marketNews.isEmpty) 1 else 0) + (if (!economicEvent.isEmpty()) 1 else 0)
    companion object Factory: BasePlaceHolderRO.Factory<InsightPageVO, InsightPageRO>() {
        // The same condition sets showPlaceHolder in createRO, so a mapped state still flags the
        // placeholder until the fetch trigger is done.
        override fun InsightPageVO.isNeedToShowPlaceHolder(): Boolean = !isDataFetchTriggerDone
        override fun InsightPageVO.placeholderRO(): InsightPageRO {
            // All flags are off, the tier is basic and every section is empty; with isLogin false
            // the notification center stays hidden.
            return InsightPageRO(
                showPlaceHolder = true,
                isLogin = false,
                isDataFetchTriggerDone = false,
                isRefreshing = false,
                userTierStatus = UserTierStatus.TIER_STATUS_BASIC,
                showAppBarDot = false,
                showNotificationCenter = false,
                showNewNotificationBadge = false,
                showDiscoverVIPBenefitToolTip = false,
                rewardHubAppBarActionRO = RewardHubAppBarActionRO.empty,
                marketNews = MarketNewsItemRO.empty,
                economicEvent = EconomicEventItemRO.empty,
                feedList = FeedListRO.empty
            )
        }
        override fun InsightPageVO.createRO(): InsightPageRO {
            // This is built before the state because its rewardHubTaskText decides below whether
            // the VIP tooltip may show.
            val rewardHubAppBarActionRO = RewardHubAppBarActionRO.from(rewardHubTasksVO, rewardHubNotificationVO)
            // Only the first news item and the first economic event are kept, each mapped with
            // index 0 and falling back to empty. The app bar dot shows for a new app version, a
            // new feature or a KYC grace period. The VIP tooltip is hidden whenever a reward hub
            // task text is present.
            return InsightPageRO(
                showPlaceHolder = !isDataFetchTriggerDone,
                isLogin = isLogin,
                isDataFetchTriggerDone = isDataFetchTriggerDone,
                isRefreshing = isRefreshing,
                userTierStatus = userTier.status,
                showNotificationCenter = isLogin,
                showAppBarDot = (hasNewAppVersion || hasNewFeature || userKycStatus.isGracePeriod),
                showNewNotificationBadge = hasNewNotification,
                rewardHubAppBarActionRO = rewardHubAppBarActionRO,
                showDiscoverVIPBenefitToolTip = showDiscoverVIPBenefitToolTip && rewardHubAppBarActionRO.rewardHubTaskText == null,
                marketNews = marketNews.firstOrNull()?.toRO(0) ?: MarketNewsItemRO.empty,
                economicEvent = economicEvents.firstOrNull()?.toUpcomingRO(0) ?: EconomicEventItemRO.empty,
                feedList = feeds.toRO(isLogin)
            )
        }
    }
}
