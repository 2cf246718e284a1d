/*
 * Registers the user for a trading competition and reports each stage as an action. The stages go
 * in-progress, repository call, success, confirmation snackbar, then a challenge tab refresh. An
 * analytics event is sent after all of these. The file also defines a Flow wrapper that sends
 * upstream values through RegisterTradingCompetitionFilter before they reach the downstream
 * collector.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal suspend fun ChallengeActionProcessor.emitRegisterTradingCompetition(
    collector: FlowCollector<in Action>,
    action: RegisterTradingCompetitionAction
){
    // In-progress is emitted before the network call. If registerTradingCompetition throws, none
    // of the later actions or the analytics event are sent, and the exception propagates to the
    // caller.
    collector.emit(RegisterTradingCompetitionInProgressAction)
    challengeRepository.registerTradingCompetition(action.tradingCompetitionVO.competitionUrl)
    collector.emit(RegisterTradingCompetitionSuccessAction)
    collector.emit(ShowBasicSnackBarAction(
        message = "You're all set. Your registration is successful.",
        localStartIconType = LocalStartIconType.SUCCESS,
    ))
    // Requesting tab info again, with the action's own login state and user, reloads the challenge
    // data so it reflects the new registration.
    collector.emit(RequestChallengeTabInfoAction(
        isLoggedIn = action.isLoggedIn,
        user = action.user,
    ))
    // The analytics event is sent only after a successful registration, with start and end times
    // converted by epochTimeInNano.
    analyticsHelper.sendEvent(AnalyticsEvent.ChallengeRegisterClick, mapOf(
        AnalyticsEventParam.ChallengeName to action.tradingCompetitionVO.title,
        AnalyticsEventParam.ChallengeStatus to action.tradingCompetitionVO.eventDisplayStatus,
        AnalyticsEventParam.ChallengeStartDate to epochTimeInNano(action.tradingCompetitionVO.competitionStartTime),
        AnalyticsEventParam.ChallengeEndDate to epochTimeInNano(action.tradingCompetitionVO.competitionEndTime)
    ))
}

/**
 * A Flow decorator that filters actions from an upstream flow, passing only
 * RegisterTradingCompetitionAction instances downstream.
 */
internal class RegisterTradingCompetitionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        // Each collect call wraps its own downstream collector in a new
        // RegisterTradingCompetitionFilter, so upstream is collected once per collector.
        upstream.collect(RegisterTradingCompetitionFilter<Any?>(collector))
    }
}
