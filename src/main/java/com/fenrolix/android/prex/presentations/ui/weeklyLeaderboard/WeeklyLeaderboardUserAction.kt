/*
 * Turns taps and refreshes on the weekly leaderboard screen into store actions, screen-state
 * changes and analytics events. Handlers that change what is shown (interval switch, rank
 * visibility) first emit a ViewChange through the data provider and then dispatch the matching
 * store action. The other handlers only navigate, log an event, or both. Navigation always goes
 * through PageNavigateAction or ExternalPageNavigateAction dispatched on the delegated store.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.domain.domain.leaderboard.RequestWeeklyLeaderboardsAction
import com.fenrolix.android.domain.domain.leaderboard.UpdateRankVisibilityAction
import com.fenrolix.android.domain.domain.navigation.ExternalPageNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareMyLeaderBoardNavArgument
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeaderboardsVO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.vipBenefits
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

import java.io.Serializable
import java.net.URLEncoder

/**
 * Has no mutable state of its own; `store` comes from the delegated storeProvider, and each
 * handler takes the leaderboard data it needs as arguments.
 */
class WeeklyLeaderboardUserAction(
    private val storeProvider: StoreProvider<AppState>,
    private val deviceHelper: DeviceHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val dataProvider: ViewModelDataProvider<LeaderboardsVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    private val analyticsHelper: AnalyticsHelper
): StoreProvider<AppState> by storeProvider {

    /**
     * The interval passed to the ViewChange and to the request is the same value, so the shown tab
     * and the requested data stay in step. The analytics call reports the interval's analyticsType
     * under the CurrentRanking parameter.
     */
    fun onIntervalTypeChanged(intervalType: IntervalType, myLeaderboard: MyLeaderboardRO) {
        dataProvider.emitChange(ViewChange.IntervalChanged(intervalType))
        store.dispatch(RequestWeeklyLeaderboardsAction(intervalType))

        analyticsHelper.sendEvent(
            AnalyticsEvent.LeaderboardTypeClick, mapOf(
                AnalyticsEventParam.VipStatus to myLeaderboard.isVip,
                AnalyticsEventParam.CurrentRanking to intervalType.analyticsType()
            )
        )
    }

    /**
     * Opens the tapped ranker's profile on its "Performance" tab and logs that ranker's id,
     * username and rank.
     */
    fun onClickLeader(userRank: MyLeaderboardRO.Companion.WeeklyLeaderboardRO.UserRankRO) {
        store.dispatch(PageNavigateAction(Page.ProfilePage, mapOf(
            NavigationParamKey.ProfileId.key to userRank.userProfileId,
            NavigationParamKey.ProfileStartTab.key to "Performance"
        )))

        analyticsHelper.sendEvent(AnalyticsEvent.RankingPageRankerClick,  mapOf(
            AnalyticsEventParam.ProfileId to userRank.userProfileId,
            AnalyticsEventParam.ProfileUsername to userRank.username,
            AnalyticsEventParam.ClickedRanking to userRank.rank
        ))
    }

    fun onClickTradeNowAction(leaderboards: LeaderboardsVO, intervalType: IntervalType) {
        // Uses the symbol last opened in the order form. When none is stored, it falls back to
        // "BTC" converted by currencyToPerpetualSymbol.
        val pair = sharedPreferenceHelper.load(
            "PREFERENCE_KEY_ORDER_FORM_LATEST_VISIT_SYMBOL",
            "BTC".currencyToPerpetualSymbol()
        )
        val navParams =  mutableMapOf<String, Serializable>(NavigationParamKey.Symbol.key to pair)

        analyticsHelper.sendEvent(
            AnalyticsEvent.LeaderboardTradeNowClick, mapOf(
                AnalyticsEventParam.Ranking to leaderboards.myLeaderboardVO[intervalType]?.rank,
                AnalyticsEventParam.Interval to intervalType.analyticsType()
            )
        )

        // Uses dispatchLoginWaitingAction rather than the plain dispatch used by the other
        // handlers.
        store.dispatchLoginWaitingAction(PageNavigateAction(Page.OrderPage, navParams))
    }

    fun onClickViewVipBenefits() {
        store.dispatch(PageNavigateAction(
            Page.WebPage,
            mapOf(
                NavigationParamKey.Url.key to deviceHelper.apiEndpoint.vipBenefits(),
                NavigationParamKey.UseCommonWebViewUI.key to true
            )
        ))
    }

    fun onClickConfirmOnRankVisibilitySetting(intervalType: IntervalType, currentVisibility: Boolean) {
        // The new value is the inverse of the current one. For example, currentVisibility true
        // emits and dispatches false. The analytics event below logs the prior value (true), not
        // the new one.
        val newVisibility = !currentVisibility
        dataProvider.emitChange(ViewChange.RankVisibilityChanged(newVisibility))
        store.dispatch(UpdateRankVisibilityAction(intervalType, newVisibility))

        analyticsHelper.sendEvent(AnalyticsEvent.LeaderboardSettingConfirmClick, mapOf(
            AnalyticsEventParam.ViewMyRank to currentVisibility
        ))
    }

    /**
     * Re-requests the given interval without emitting any view change.
     */
    fun onRefresh(intervalType: IntervalType) {
        store.dispatch(RequestWeeklyLeaderboardsAction(intervalType))
    }

    fun onClickVipLeagueBanner() {
        // Builds an external support article address from the public endpoint's base URL.
        store.dispatch(ExternalPageNavigateAction("https://support.${PrexApiEndpoint.Public.baseUrl}/hc/en-us/articles/11319235194511-Master-League-Leaderboard-241128"))
    }

    /**
     * The profile opened is the logged-in user's id from store state, not an id taken from
     * myLeaderboard; myLeaderboard only supplies the analytics values.
     */
    fun onClickMyProfile(myLeaderboard: MyLeaderboardRO) {
        store.dispatch(PageNavigateAction(Page.ProfilePage, mapOf(
            NavigationParamKey.ProfileId.key to store.state.user.profileId,
            NavigationParamKey.ProfileStartTab.key to "Performance"
        )))

        analyticsHelper.sendEvent(AnalyticsEvent.RankingPageMyRankClick, mapOf(
            AnalyticsEventParam.RealizedPnL to myLeaderboard.pnl,
            AnalyticsEventParam.ChallengeRank to myLeaderboard.rank
        ))
    }

    /**
     * Only records that the settings entry was tapped; no navigation or state change happens here.
     */
    fun onClickRankVisibilitySetting() {
        analyticsHelper.sendEvent(AnalyticsEvent.LeaderboardSettingClick)
    }

    fun onClickShareMyLeaderBoard(leaderboards: LeaderboardsVO, intervalType: IntervalType) {
        val location = ShareTradePerformanceLocation.LeaderBoard

        val argument = ShareMyLeaderBoardNavArgument(
            from = location,
            rankList = leaderboards.myLeaderboardVO.userRankings.map { ShareMyLeaderBoardNavArgument.Rank.fromUserRankVO(it) },
            selectedIntervalType = intervalType
        )

        analyticsHelper.sendEvent(
            AnalyticsEvent.LeaderboardShareRankClick, mapOf(
                AnalyticsEventParam.Ranking to leaderboards.myLeaderboardVO[intervalType]?.rank,
                AnalyticsEventParam.ProfileId to leaderboards.myLeaderboardVO[intervalType]?.userProfileId,
                AnalyticsEventParam.Interval to intervalType.analyticsType()
            )
        )

        // The argument is serialized to JSON with gson and then URL-encoded as UTF-8, so it
        // travels as one string navigation parameter. The location is sent both inside the
        // argument and as its own parameter.
        store.dispatch(
            PageNavigateAction(Page.SharePerformancePage, mapOf(
                NavigationParamKey.ShareTradePerformanceLocation.key to ShareTradePerformanceLocation.LeaderBoard,
                NavigationParamKey.ShareTradePerformanceArgument.key to URLEncoder.encode(
                    gson.toJson(argument),
                    "UTF-8"
                )
            )
        ))
    }
}
