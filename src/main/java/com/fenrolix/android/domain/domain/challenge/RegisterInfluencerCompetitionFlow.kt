/*
 * Registers the user for an influencer trading competition: the repository call runs first, and
 * only if it returns without throwing are three actions emitted in order: a success action, a
 * success snackbar, and navigation to the Earn page's Challenges tab on that competition. If
 * registration throws, nothing is emitted and the exception propagates to the caller. The file
 * also holds a Flow wrapper that passes each upstream collection through a filter collector
 * wrapping the downstream collector.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal suspend fun ChallengeActionProcessor.registerInfluencerCompetition(collector: FlowCollector<Action>, action: RegisterInfluencerCompetitionAction) {
    challengeRepository.registerTradingCompetition(action.competitionUrl, action.invitationCode)
    collector.emit(RegisterInfluencerCompetitionSuccessAction)
    collector.emit(ShowBasicSnackBarAction(localStartIconType = LocalStartIconType.SUCCESS, message = "Your registration has been successful"))
    collector.emit(
        PageNavigateAction(
            page = Page.EarnPage,
            param = mapOf(
                NavigationParamKey.EarnTabType.key to EarnTabType.Challenges,
                NavigationParamKey.ChallengeType.key to ChallengeType.TradingCompetitions,
                NavigationParamKey.TradingCompetitionName.key to action.competitionUrl,
            ),
        ),
    )
}

/**
 * A Flow decorator that filters actions from an upstream flow, passing only
 * RegisterInfluencerCompetitionAction instances downstream.
 */
internal class RegisterInfluencerCompetitionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        // Each collect call starts a fresh upstream collection, and the wrapper keeps no state
        // between collections.
        upstream.collect(RegisterInfluencerCompetitionFilter<Any?>(collector))
    }
}
