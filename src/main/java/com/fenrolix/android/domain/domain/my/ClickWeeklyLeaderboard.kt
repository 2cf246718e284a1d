/*
 * Handles a leaderboard tap on the account page by logging the click with the rank's interval,
 * logging a ranking page view, and then emitting navigation to the weekly leaderboard page. The
 * same interval type goes into both the click event and the navigation params, so the opened page
 * matches what was tapped.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitClickWeeklyLeaderboard(
    processor: MyPageActionProcessor,
    action: MyPageClickWeeklyLeaderboardAction
) {
    // The page-view event that follows always reports the NORMAL league and a null ranking,
    // whatever the action's rank data holds.
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.AccountPageLeaderboardClick,
        params = mapOf(AnalyticsEventParam.Interval to action.userRankVO.intervalType.analyticsType())
    )
    // Also report the ranking page view, since the click opens the leaderboard
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.RankingPageView,
        params = mapOf(
            AnalyticsEventParam.LeagueType to LeagueType.NORMAL.analyticsType(),
            AnalyticsEventParam.CurrentRanking to null, // no current ranking info
            AnalyticsEventParam.VipStatus to action.userTierVO.status.isEqualVip,
            AnalyticsEventParam.EventLocation to "account_page"
        )
    )
    // The interval type object itself is passed under the IntervalType key, not its analytics
    // form.
    emit(
        PageNavigateAction(
            page = Page.WeeklyLeaderboardPage,
            param = mapOf(
                NavigationParamKey.IntervalType.key to action.userRankVO.intervalType
            )
        )
    )
}
