/*
 * Turns user events on the trade home screen into store dispatches, analytics events and local
 * view changes. Each handler reads screen state through vo and app state through store, and the
 * store comes from delegation to storeProvider. The nudge banner handlers look the banner up by
 * id, send analytics, sometimes navigate, and then close the banner both locally and through the
 * store. onPageResumed sends the data requests first and clears the cache-first flag only after
 * those requests have read it. Explore-tab events go to a separate exploreTabUserAction object
 * that shares this class's dataProvider and analyticsHelper.
 */
package com.fenrolix.trade.presentation.home

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.RequestLeaderBoardInfoAction
import com.fenrolix.android.domain.domain.auth.RequestNotificationHasNewAction
import com.fenrolix.android.domain.domain.banner.CloseNoticeBannerAction
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.global.OpenNotificationCenterPageAction
import com.fenrolix.android.domain.domain.global.OpenSettingsPageAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.pageResources.RequestPageBannerMarkAsRead
import com.fenrolix.android.domain.domain.pageResources.RequestPagesResourceAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.auth.page.TradeTabBannerVO
import com.fenrolix.android.entities.auth.page.analyticsClickText
import com.fenrolix.android.entities.flashPositionAirdrop.isActivated
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.trade.domain.home.RequestTradeHomeLazyLoadingDataAction
import com.fenrolix.trade.domain.home.RequestTradeHomePrivateMetadataAction
import com.fenrolix.trade.domain.home.RequestTradeHomePublicMetadataAction
import com.fenrolix.trade.domain.home.RequestTradeHomeUpcomingListingAction
import com.fenrolix.trade.domain.home.TradeHomePageViewAction
import com.fenrolix.trade.domain.home.TradeHomeSelectTabAction
import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.entities.analytics
import com.fenrolix.trade.presentation.home.explore.UserAction
import com.fenrolix.trade.presentation.home.explore.exploreTabUserAction

/**
 * StoreProvider is implemented by delegation, so store and store.state here belong to
 * storeProvider; dataProvider is an override, so it fills a member the implemented interfaces
 * declare.
 */
class TradeHomeUserAction(
    private val storeProvider: StoreProvider<AppState>,
    override val dataProvider: ViewModelDataProvider<TradeHomePageVO, ViewModelFlowHolder>,
    val deviceHelper: DeviceHelper,
    val analyticsHelper: AnalyticsHelper,
    val sharedPreferenceHelper: SharedPreferenceHelper,
    val navDestinationMapper: NavDestinationMapper,
    val cookieHelper: CookieHelper,
) : StoreProvider<AppState> by storeProvider,
    VOProvider<TradeHomePageVO> {

    /**
     * Built once at construction with the same dataProvider and analyticsHelper, so its view
     * changes and events reach the same screen state as this class's.
     */
    val exploreTabUserAction: UserAction = exploreTabUserAction(
        analyticsHelper = analyticsHelper,
        dataProvider = dataProvider,
    )

    /**
     * Both values are read from vo at call time, so the event reflects whichever product tab is
     * selected when the page view fires.
     */
    fun onPageView() {
        store.dispatch(
            TradeHomePageViewAction(
                isFlashPositionAirdropVisible = vo.flashPositionAirdrop.isActivated,
                tradeType = vo.selectedProductTypeTab.analytics,
            )
        )
    }

    /**
     * Public metadata and upcoming listings are requested on every resume. Logged-in users also
     * get private metadata, leaderboard info and page resources. Users who are not logged in but
     * hold auth cookies get only the lazy-loading request, and only while useCacheFirst is set.
     * Example: with isLogin false, cookies present and useCacheFirst true, this dispatches public
     * metadata, upcoming listing and lazy loading, then clears the flag, so the next resume skips
     * lazy loading.
     */
    fun onPageResumed() {
        // allowCache forwards useCacheFirst, so only resumes that run before the flag is cleared
        // below may be served from cache.
        store.dispatch(RequestTradeHomePublicMetadataAction(productType = vo.selectedProductTypeTab.productType, allowCache = vo.useCacheFirst))
        store.dispatch(RequestTradeHomeUpcomingListingAction)
        if (vo.isLogin) {
            // The user is taken from store state, not from vo.
            store.dispatch(RequestTradeHomePrivateMetadataAction(store.state.user))
            store.dispatch(RequestLeaderBoardInfoAction(true))
            store.dispatch(RequestPagesResourceAction())
        }
        else if (cookieHelper.hasAuthCookies()) {
            if (vo.useCacheFirst) {
                store.dispatch(RequestTradeHomeLazyLoadingDataAction)
            }
        }
        // Re-requests the new-notification flag only when vo already shows a new notification.
        if (vo.hasNewNotification) {
            store.dispatch(RequestNotificationHasNewAction)
        }
        // Cleared after every check above has read the flag; on later resumes the requests no
        // longer allow the cache.
        if (vo.useCacheFirst) {
            dataProvider.emitChange(ViewChange.ChangeUseCacheFlag(false))
        }
    }

    /**
     * The login flag comes from store state, while the new-version flag comes from vo.
     */
    fun onClickSettings() {
        store.dispatch(
            OpenSettingsPageAction(
                from = "market_tab",
                hasNewAppVersion = vo.hasNewAppVersion,
                isLoggedIn = store.state.isLoggedIn,
            )
        )
    }

    fun onClickSerachBar() {
        analyticsHelper.sendEvent(AnalyticsEvent.SearchBarClick)
        store.dispatch(PageNavigateAction(Page.SearchPage))
    }

    fun onClickNotificationCenter() {
        store.dispatch(
            OpenNotificationCenterPageAction(
                from = "trade_tab",
                hasNewNotifications = vo.hasNewNotification,
                isLoggedIn = store.state.isLoggedIn,
            )
        )
    }

    /**
     * position is passed on unchanged as the tab index; tab supplies only its analytics name.
     */
    fun onTabSelected(position: Int, tab: TradeHomeTab) {
        store.dispatch(
            TradeHomeSelectTabAction(
                tabIndex = position,
                tradeType = tab.analytics,
                isFlashPositionAirdropVisible = vo.flashPositionAirdrop.isActivated
            )
        )
    }

    /**
     * An unknown id returns without sending anything. The view event reports the banner's primary
     * text together with its analyticsClickText.
     */
    fun onViewUserNudgeBanner(id: Long) {
        val bannerVO = vo.banners.firstOrNull { it.id == id } ?: return
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TradingNudgeView,
            params = mapOf(
                AnalyticsEventParam.NudgeBodyText to bannerVO.primaryText,
                AnalyticsEventParam.NudgeClickText to bannerVO.analyticsClickText,
            )
        )
    }

    /**
     * Unlike the view event, this reports the button's own text. The steps run in order:
     * analytics, then navigation to redirectPage resolved for the current authentication state,
     * then closing the banner.
     */
    fun onClickUserNudgeBannerButton(id: Long) {
        val bannerVO = vo.banners.firstOrNull { it.id == id } ?: return
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TradingNudgeClick,
            params = mapOf(
                AnalyticsEventParam.NudgeBodyText to bannerVO.primaryText,
                AnalyticsEventParam.NudgeClickText to bannerVO.buttonText,
            )
        )
        store.dispatch(
            navDestinationMapper(bannerVO.redirectPage, store.state.isAuthenticated)
        )
        closeUserNudgeBanner(id, bannerVO)
    }

    /**
     * Follows the button path but reports linkText; the link and the button lead to the same
     * redirectPage.
     */
    fun onClickUserNudgeBannerLink(id: Long) {
        val bannerVO = vo.banners.firstOrNull { it.id == id } ?: return
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TradingNudgeClick,
            params = mapOf(
                AnalyticsEventParam.NudgeBodyText to bannerVO.primaryText,
                AnalyticsEventParam.NudgeClickText to bannerVO.linkText,
            )
        )
        store.dispatch(
            navDestinationMapper(bannerVO.redirectPage, store.state.isAuthenticated)
        )
        closeUserNudgeBanner(id, bannerVO)
    }

    /**
     * Logs the close event and closes the banner without navigating.
     */
    fun onClickCloseUserNudgeBanner(id: Long) {
        val bannerVO = vo.banners.firstOrNull { it.id == id } ?: return
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TradingNudgeCloseClick,
            params = mapOf(
                AnalyticsEventParam.NudgeBodyText to bannerVO.primaryText,
                AnalyticsEventParam.NudgeClickText to bannerVO.analyticsClickText,
            )
        )
        closeUserNudgeBanner(id, bannerVO)
    }


    /**
     * Hides the banner locally by id first, then has the store mark it read with the current
     * authentication state. bannerVO.id equals id because every caller looked the banner up by
     * that id.
     */
    private fun closeUserNudgeBanner(id: Long, bannerVO: TradeTabBannerVO) {
        dataProvider.emitChange(
            ViewChange.ChangeBannerClose(id)
        )
        store.dispatch(
            RequestPageBannerMarkAsRead(
                bannerVO.id,
                isAuthenticated = store.state.isAuthenticated,
            )
        )
    }

    /**
     * Opens the notice's htmlUrl in a browser without sending any analytics.
     */
    fun onClickNoticeBanner() {
        store.dispatch(OpenBrowserAction(url = vo.noticeBannerVO.htmlUrl))
    }

    /**
     * The notice banner is closed only through a store action keyed by its notice id, with no
     * local dataProvider change.
     */
    fun onClickCloseUserNoticeBanner() {
        store.dispatch(CloseNoticeBannerAction(noticeId = vo.noticeBannerVO.id))
    }

    /**
     * Reports badgeText as the task number. The link and the button send different events with the
     * same three params and navigate to linkTextRedirectPage or buttonRedirectPage respectively.
     */
    fun onClickRewardHubBannerLink() {
        val bannerVO = vo.rewardHubBannerVO
        with(analyticsHelper) {
            sendEvent(
                AnalyticsEvent.MarketTabTopHubLinkClick,
                mapOf(
                    AnalyticsEventParam.ButtonType to bannerVO.buttonText,
                    AnalyticsEventParam.BannerText to bannerVO.primaryText,
                    AnalyticsEventParam.TaskNumber to bannerVO.badgeText,
                )
            )
        }
        store.dispatch(
            navDestinationMapper(bannerVO.linkTextRedirectPage, store.state.isAuthenticated)
        )
    }

    /**
     * Same as the link handler, except for the event and the redirect target.
     */
    fun onClickRewardHubBannerButton() {
        val bannerVO = vo.rewardHubBannerVO
        with(analyticsHelper) {
            sendEvent(
                AnalyticsEvent.MarketTabTopHubClick,
                mapOf(
                    AnalyticsEventParam.ButtonType to bannerVO.buttonText,
                    AnalyticsEventParam.BannerText to bannerVO.primaryText,
                    AnalyticsEventParam.TaskNumber to bannerVO.badgeText,
                )
            )
        }
        store.dispatch(
            navDestinationMapper(bannerVO.buttonRedirectPage, store.state.isAuthenticated)
        )
    }

    /**
     * Logs the click with the market_tab classification, then opens the assets page with the
     * Section parameter set to "BalanceAllocation".
     */
    fun onClickTotalBalance() {
        val params = mapOf(
            AnalyticsEventParam.EventClassification to "market_tab",
        )
        analyticsHelper.sendEvent(AnalyticsEvent.MarketTabTotalBalanceClick, params)
        store.dispatch(
            PageNavigateAction(
                page = Page.AssetsPage,
                param = mapOf(NavigationParamKey.Section.key to "BalanceAllocation")
            )
        )
    }
}
