/*
 * Handles the see-results tap by sending a ChallengeSeeResultsClick analytics event that describes
 * the competition. It then opens the competition URL through the processor, passing this collector
 * along. The event is sent before navigation starts.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.mapOf

suspend fun FlowCollector<Action>.showTradingCompetitionResultsFlow(
    processor: ChallengeActionProcessor,
    action: ShowTradingCompetitionResultsAction
) {
    // The start and end dates are sent as the values epochTimeInNano returns. The name and status
    // are taken as they are from tradingCompetitionVO.
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.ChallengeSeeResultsClick,
        mapOf(
            AnalyticsEventParam.ChallengeName to action.tradingCompetitionVO.title,
            AnalyticsEventParam.ChallengeStatus to action.tradingCompetitionVO.eventDisplayStatus,
            AnalyticsEventParam.ChallengeStartDate to action.tradingCompetitionVO.competitionStartTime.epochTimeInNano(),
            AnalyticsEventParam.ChallengeEndDate to action.tradingCompetitionVO.competitionEndTime.epochTimeInNano()
        )
    )
    // The same competitionUrl is used here as in the view-my-rank flow, so both taps lead to the
    // same page.
    val url = action.tradingCompetitionVO.competitionUrl
    processor.moveTradingCompetitionPage(this, url)
}
