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

internal suspend fun ChallengeActionProcessor.registerInfluencerCompetition(collector: FlowCollector<Action>, action: RegisterInfluencerCompetitionAction) {
    // If registration throws, none of the emits below run, so no success, snackbar or navigation.
    challengeRepository.registerTradingCompetition(action.competitionUrl, action.invitationCode)
    collector.emit(RegisterInfluencerCompetitionSuccessAction)
    collector.emit(ShowBasicSnackBarAction(null, LocalStartIconType.SUCCESS, "Your registration has been successful", null, null, null, null))
    // Opens Earn on the Challenges tab at trading competitions, passing the competition URL under
    // the TradingCompetitionName key.
    collector.emit(
        PageNavigateAction(
            page = Page.EarnPage,
            paramMap = mapOf(
                NavigationParamKey.EarnTabType.key to EarnTabType.Challenges,
                NavigationParamKey.ChallengeType.key to ChallengeType.TradingCompetitions,
                NavigationParamKey.TradingCompetitionName.key to action.competitionUrl,
            ),
        ),
    )
}
