/*
 * Turns a failed referral participation into user feedback. It parses the HTTP error body, trying
 * V2 and then V1, and maps the result to a ReferralApiError entry through findMatches. It then
 * picks a snackbar message for that entry and dispatches the snackbar through the processor's
 * dispatcher. Finally it emits ClaimRewardFailedAction to the collector and logs the referral
 * code. Any error that cannot be parsed or matched gets the generic message.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.referral.ReferralActionProcessor.ReferralApiError
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferralActionProcessor.participateCampaignFailure(
    action: ParticipateCampaign,
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // Try the V2 error body first, then fall back to the V1 body.
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // error is null only when neither body version carries an error field, and the V2 branch is
    // taken only when the V2 body and its error are both non-null.
    val error =
        if (errorBodyV2?.error != null) {
            findMatches(ReferralApiError.entries, errorBodyV2)
        } else {
            // Reached when V2 parsing gave null or no error field; the cause's message is logged
            // before V1 is tried.
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
            val errorV1 = e.parseIntoErrorBodyV1()?.error
            if (errorV1 != null) {
                findMatches(ReferralApiError.entries, errorV1)
            } else {
                // Both parses failed, so error becomes null and the when below falls to the
                // generic message.
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                null
            }
        }

    val message =
        when (error) {
            ReferralApiError.CommunityPiggybankReferralAlreadyParticipated ->
                "You’ve already joined using this link"
            // The 3/3 count in this text is fixed and is not read from the response.
            ReferralApiError.CommunityPiggybankReferralParticipationLimitReached ->
                "You’ve used all 3 invite links (3/3)"
            ReferralApiError.CommunityPiggybankReferralCantParticipateInMyPiggybank ->
                "You can’t earn rewards from your own link"
            ReferralApiError.CommunityPiggybankReferralAlreadyFinishedPiggybank ->
                "This inviter already earned the full reward"
            else ->
                "There was an unexpected error. Please try again later."
        }

    // The snackbar is dispatched directly rather than emitted, so the collector only ever receives
    // ClaimRewardFailedAction from this handler.
    dispatcher.dispatch(
        ShowBasicSnackBarAction(
            localStartIconType = LocalStartIconType.FAILURE,
            message = message,
        )
    )

    collector.emit(ClaimRewardFailedAction)
    Logger.d("Failed to participate: ${action.referralCode}, e: ${e.message}")
}
