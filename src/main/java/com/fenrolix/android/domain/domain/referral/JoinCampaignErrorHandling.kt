/*
 * Turns a failed join-campaign HTTP response into a failure snackbar and a
 * RequestCampaignJoinFailedAction. The body is parsed as V2, or else V1, and matched against the
 * ReferralApiError entries to choose the message.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits error action and logs for failed join campaign request.
 * Parses API error body to determine error type.
 */
@Suppress("LocalVariableName")
internal suspend fun FlowCollector<Action>.emitJoinCampaignFailure(
    processor: ReferralActionProcessor,
    requestAction: RequestCampaignJoinAction,
    e: HttpResponseException,
) {
    // The processor must also implement HttpErrorHandler; otherwise this cast throws
    // ClassCastException before anything is emitted.
    val _errorParser = processor as HttpErrorHandler

    // The V2 error body is tried first; the V1 body is only a fallback when V2 carries no error
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    val referralError: ReferralActionProcessor.ReferralApiError? = if (errorBodyV2?.error != null) {
        _errorParser.findMatches(ReferralActionProcessor.ReferralApiError.entries, errorBodyV2)
    } else {
        // This branch runs when the V2 body is null or has no error field. It is only a warning
        // because V1 may still parse.
        Logger.w(
            "ErrorHandlerV2",
            "Error parsing error body: ${e.cause?.message}",
        )
        val error = e.parseIntoErrorBodyV1()?.error
        if (error != null) {
            _errorParser.findMatches(ReferralActionProcessor.ReferralApiError.entries, error)
        } else {
            // Neither body yielded an error, so referralError stays null and the generic message
            // is used.
            Logger.e(
                "ErrorHandlerV1",
                "Error parsing error body: ${e.cause?.message}",
            )
            null
        }
    }

    // Only the already-joined error gets its own text; any other match, or null, gets the generic
    // message.
    val message = when (referralError) {
        ReferralActionProcessor.ReferralApiError.CommunityPiggybankReferralAlreadyJoinedCampaign -> {
            "You’ve already joined using this link"
        }

        else -> "There was an unexpected error. Please try again later."
    }
    emit(
        ShowBasicSnackBarAction(
            message = message,
            localStartIconType = LocalStartIconType.FAILURE,
        ),
    )
    // This is emitted after the snackbar, so the collector receives the message action first.
    emit(RequestCampaignJoinFailedAction)
    Logger.d("Failed to join the campaign: ${requestAction.campaignId}, e: ${e.message}")
}
