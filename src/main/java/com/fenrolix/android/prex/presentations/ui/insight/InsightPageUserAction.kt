/*
 * Turns Insight tab UI events into store actions and analytics events. The class delegates
 * StoreProvider and VOProvider to its constructor arguments, so `store` and `vo` are read from the
 * providers at the moment each handler runs and are not cached. Most handlers follow one path:
 * they may send an analytics event tagged with the "insights_tab" location, then dispatch one or
 * more actions. Flows that need a login either check isLoggedIn themselves, go through
 * dispatchLoginWaitingAction, or open the login dialog.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.domain.domain.auth.RequestLeaderBoardInfoAction
import com.fenrolix.android.domain.domain.auth.RequestNotificationHasNewAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.global.OpenNotificationCenterPageAction
import com.fenrolix.android.domain.domain.global.OpenSettingsPageAction
import com.fenrolix.android.domain.domain.insight.RequestInsightDataAction
import com.fenrolix.android.domain.domain.insight.RequestInsightMoreFeedsAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.rewardHub.CheckRewardHubTasksAction
import com.fenrolix.android.domain.domain.rewardHub.OpenRewardHubPageAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubLandingFromInsightTab
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.insight.InsightPageVO
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.rewardHub.RewardHubToolTipType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Through Kotlin delegation, the bare `store` used here is the same object as
 * appStoreProvider.store, so the two spellings below can be mixed.
 */
class InsightPageUserAction(
    private val appStoreProvider: StoreProvider<AppState>,
    private val voProvider: VOProvider<InsightPageVO>,
    private val analyticsHelper: AnalyticsHelper
) : StoreProvider<AppState> by appStoreProvider, VOProvider<InsightPageVO> by voProvider {

    // Finds a feed item by id in the latest VO, falling back to the empty item.
    internal val feedItemVOGetter: (feedId: String) -> SocialFeedVO.FeedItemVO by lazy {
        {
            // voFlow.value is read on every call, so the lambda sees the latest feeds, not the
            // ones present when it was first created; lazy caches only the lambda. For example,
            // asking for "abc" when no item has that id returns FeedItemVO.empty, never null.
            this.dataProvider.voFlow.value.feeds.feedItems.firstOrNull { feedItem -> feedItem.feedId == it }
                ?: SocialFeedVO.FeedItemVO.empty
        }
    }

    fun onResume() {
        // The notification refresh is requested only when the current VO already flags a new
        // notification.
        if (this.vo.hasNewNotification) {
            appStoreProvider.store.dispatch(RequestNotificationHasNewAction)
        }
        // The leaderboard and reward-hub task checks are skipped for guests, and login state is
        // read fresh on each resume.
        if (this.appStoreProvider.store.state.isLoggedIn) {
            appStoreProvider.store.dispatch(RequestLeaderBoardInfoAction(true))
            appStoreProvider.store.dispatch(
                CheckRewardHubTasksAction(
                    appStoreProvider.store.state.user.userId,
                    appStoreProvider.store.state.user.firstDepositAt
                )
            )
        }
    }

    fun onClickSettings() {
        // The never-show flag is persisted only while the tooltip is being shown, so clicking
        // settings dismisses it for this user.
        if (vo.showDiscoverVIPBenefitToolTip) {
            store.dispatch(
                UpdateDeviceSpecificUserDataAction(
                    userId = store.state.user.userId,
                    neverShowDiscoverVIPBenefitToolTip = true
                )
            )
        }
        // Settings opens in every case, carrying the new-version flag and the login state from the
        // store.
        store.dispatch(
            OpenSettingsPageAction(
                "insights_tab",
                vo.hasNewAppVersion,
                appStoreProvider.store.state.isLoggedIn
            )
        )
    }

    fun onNotificationCenterIconClicked() {
        // Login state here comes from vo.isLogin, not from store.state as in the settings handler.
        appStoreProvider.store.dispatch(
            OpenNotificationCenterPageAction(
                "insights_tab",
                vo.hasNewNotification,
                vo.isLogin
            )
        )
    }

    fun onRewardHubIconClicked() {
        appStoreProvider.store.dispatch(
            OpenRewardHubPageAction(
                from = RewardHubLandingFromInsightTab,
                includeRedDot = vo.rewardHubTasksVO.redDotVO.showRedDot,
                clickedRewardHubNotiTooltipText = if (vo.rewardHubTasksVO.showRewardHubNotiToolTipText) vo.rewardHubNotificationVO.text else null,
                userId = store.state.user.userId,
                isReferralSignUp = store.state.user.isReferralSignUp,
                firstDepositAt = store.state.user.firstDepositAt,
                tooltipIsGradient = vo.rewardHubTasksVO.toolTipType == RewardHubToolTipType.GRADIENT
            )
        )
    }

    fun onRefresh() {
        appStoreProvider.store.dispatch(RequestInsightDataAction)
    }

    fun onShowAllMarketNewsHeaderClicked() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SeeAllMarketNewsClick,
            mapOf(AnalyticsEventParam.EventLocation to "insights_tab")
        )
        // intArrayOf(0) opens the feed page with the economic-events entry at index 0 expanded.
        appStoreProvider.store.dispatch(
            PageNavigateAction(
                Page.TradingIdeaFeedPage,
                mapOf(
                    NavigationParamKey.InitialEconomicEventsExpandIndexes.key to intArrayOf(0)
                )

            )
        )
    }

    fun onNewsLinkClicked(link: String) {
        appStoreProvider.store.dispatch(
            OpenBrowserAction(
                link
            )
        )
    }

    fun onNewsTradeButtonClicked(title: String, symbol: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.MarketNewsTradeClick,
            mapOf(
                AnalyticsEventParam.NewsTitle to title,
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.EventLocation to "insights_tab"
            )
        )
        // The order page needs a signed-in user, so the navigation goes through
        // dispatchLoginWaitingAction instead of a plain dispatch. The MARKET_NEWS attribution is
        // attached.
        appStoreProvider.store.dispatchLoginWaitingAction(
            PageNavigateAction(
                page = Page.OrderPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.OrderAttributionType.key to OrderAttributionType.MARKET_NEWS
                )
            )
        )
    }

    fun onEconomicEventScheduleOrderButtonClicked(symbol: String, eventTime: String): Boolean {
        analyticsHelper.sendEvent(
            AnalyticsEvent.ScheduleOrderClick,
            mapOf(
                AnalyticsEventParam.EventName to symbol,
                AnalyticsEventParam.EventTs to eventTime,
                AnalyticsEventParam.EventLocation to "insights_tab"
            )
        )
        // Returns true for a logged-in user so that the caller can continue the scheduling flow.
        // For a guest it opens the login dialog and returns false.
        return if (appStoreProvider.store.state.isLoggedIn) {
            true
        } else {
            appStoreProvider.store.dispatch(
                PageNavigateAction(
                    page = Page.LoginDialog,
                )
            )
            false
        }
    }

    fun onEconomicEventScheduleOrderConfirmButtonClicked(
        symbol: String,
        eventName: String,
        eventTime: String
    ) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.ContinueToScheduleOrderClick,
            mapOf(
                AnalyticsEventParam.EventName to eventName,
                AnalyticsEventParam.EventTs to eventTime
            )
        )
        // Opens a trigger-time order for the symbol. eventTime is passed through unchanged as the
        // start trigger timestamp, and ECONOMIC_EVENTS is set as the attribution.
        appStoreProvider.store.dispatch(
            PageNavigateAction(
                page = Page.OrderPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.OrderFormStartType.key to OrderFormStartType.TRIGGER_TIME_ORDER,
                    NavigationParamKey.StartTriggerTimestamp.key to eventTime,
                    NavigationParamKey.OrderAttributionType.key to OrderAttributionType.ECONOMIC_EVENTS,
                )
            )
        )
    }

    fun onLoadMoreFeeds() {
        // Paging uses the id of the last loaded item as a cursor. With items [a, b, c] it requests
        // more after "c" and passes along the current feeds. It returns silently when the list is
        // empty or the last id is null.
        val lastItem = vo.feeds.feedItems.lastOrNull() ?: return
        val lastFeedId = lastItem.feedId ?: return
        store.dispatch(
            action = RequestInsightMoreFeedsAction(lastFeedId, vo.feeds)
        )
    }
}
