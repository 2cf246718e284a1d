/*
 * Turns an HTTP failure from claiming a referral reward into a snackbar and a failure action. It
 * parses the error body as the V2 format first and falls back to V1. Whichever body parses is
 * matched by the processor against the ReferralApiError entries, and the match picks the message
 * text. The snackbar goes out through the processor's dispatcher, while ClaimRewardFailedAction is
 * emitted on the flow collector afterwards.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV1VO
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV2VO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal class ClaimRewardFailureBlock(
    private val processor: ReferralActionProcessor,
    private val action: ClaimRewardAction,
) {
    suspend fun FlowCollector<Action>.invoke(
        e: HttpResponseException,
    ) {
        val errorV2: PrexAPIErrorBodyV2VO? = e.parseIntoErrorBodyV2()
        // V2 counts only when its error field is non-null, so a V2 body with a null error still
        // falls through to the V1 attempt.
        val knownError = if (errorV2?.error != null) {
            processor
                .findMatches(
                    types = ReferralActionProcessor.ReferralApiError.entries,
                    errorBody = errorV2,
                )
        } else {
            Logger.w(
                tag = "ErrorHandlerV2",
                message = "Error parsing error body: ${e.cause?.message}",
            )
            val errorV1: PrexAPIErrorBodyV1VO? = e.parseIntoErrorBodyV1()
            val errorV1Message = errorV1?.error

            // V1 matching uses only the error string, not the whole body as the V2 path does.
            if (errorV1Message != null) {
                processor
                    .findMatches(
                        types = ReferralActionProcessor.ReferralApiError.entries,
                        error = errorV1Message,
                    )
            } else {
                Logger.e(
                    tag = "ErrorHandlerV1",
                    message = "Error parsing error body: ${e.cause?.message}",
                )
                // A null knownError means neither format yielded an error, so the generic message
                // is shown.
                null
            }
        }
        // Only the already-joined campaign case gets its own text; any other match, or null, gets
        // the generic retry message.
        val errorMessage = when (knownError) {
            ReferralActionProcessor.ReferralApiError.CommunityPiggybankReferralAlreadyJoinedCampaign -> "You’ve already joined using this link"
            else -> "There was an unexpected error. Please try again later."
        }

        // The snackbar is dispatched directly, ahead of the emitted failure action, with the
        // FAILURE icon.
        processor.dispatcher.dispatch(
            ShowBasicSnackBarAction(
                localStartIconType = LocalStartIconType.FAILURE,
                message = errorMessage
            )
        )
        emit(ClaimRewardFailedAction)
        // This logs campaignId, while the claim call in ClaimRewardFlowBlock sends campaignName.
        Logger.d(
            msg = "Failed to claim reward: ${action.campaignId}, e: ${e.message}",
        )
    }
}
