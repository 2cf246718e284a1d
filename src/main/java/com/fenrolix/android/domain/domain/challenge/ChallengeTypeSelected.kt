/*
 * Handles a challenge tab selection: sends the chosen type to analytics, then emits a refresh
 * request for that type's list into the flow.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.challenge.analyticsTitle
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitChallengeTypeSelected(
    challengeTypeSelectedAction: ChallengeTypeSelectedAction,
    challengeActionProcessor: ChallengeActionProcessor,
) {
    challengeActionProcessor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.ChallengeTabEventTypeClick,
        params = mapOf(
            AnalyticsEventParam.ChallengeType to challengeTypeSelectedAction.challengeType.analyticsTitle()
        )
    )
    // Trading competitions, launch airdrops and sparks auctions map to a refresh action; any other
    // type yields null, so only the analytics event goes out.
    when (challengeTypeSelectedAction.challengeType) {
        ChallengeType.TradingCompetitions -> {
            // Carries the user id and tags tab selection as the trigger source.
            RequestUpdateTradingCompetitionsAction(
                updateFrom = TradingCompetitionsUpdateTriggerSource.TabSelection,
                userId = challengeTypeSelectedAction.userId,
            )
        }

        ChallengeType.LaunchAirdrop -> RequestUpdateLaunchAirdropsAction
        ChallengeType.SparksAuction -> RequestUpdateSparksAuctionsAction
        else -> null
    }?.let { emit(it) }
}
