/*
 * Registers the user for a trading competition: sends an analytics click event, calls the
 * repository, shows a success snackbar, then emits RequestListingHubTcListAction.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.ChallengeRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<RequestListingHubTcListAction>.registerNewListingTc(
    analyticsHelper: AnalyticsHelper,
    action: ListingHubRegisterTCAction,
    challengeRepository: ChallengeRepository,
    messageHandler: MessageHandler
) {
    // The click event is sent before registering, so it is logged even when registration throws.
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.NewListingChallengeRegisterClick,
        params = ListingHubActionProcessor.requestRegisterNewListingTCAnalyticsParams(action)
    )
    challengeRepository.registerTradingCompetition(
        competitionId = action.vo.competitionUrl
    )
    // The snackbar and the list request run only after registration returns without throwing.
    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.SUCCESS,
        message = "You're all set. Your registration is successful."
    )
    emit(RequestListingHubTcListAction)
}
