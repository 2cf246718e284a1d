/*
 * Turns an HTTP failure from a launch airdrop claim into two emissions: a failure snackbar chosen
 * by error type, then the failed action carrying the claim callback. The error type comes from the
 * processor's findMatches run over every ClaimLaunchAirdropErrorType entry, with the V2 body tried
 * before V1. When neither body yields an error code, the type is null and the generic message is
 * used. The snackbar is always emitted before the failed action, so collectors see the message
 * first.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.challenge.ClaimLaunchAirdropErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the failure path of a launch airdrop claim:
 *
 *  - first tries to classify the error from the V2 error body
 *    ([parseIntoErrorBodyV2] + findMatches)
 *  - if the V2 body has no error, falls back to V1 ([parseIntoErrorBodyV1])
 *  - maps the resolved [ClaimLaunchAirdropErrorType] to a user-facing
 *    [ShowBasicSnackBarAction]
 *  - then emits a [ClaimLaunchAirdropFailedAction] that invokes the action's
 *    onClaimFailure callback
 */
internal suspend fun FlowCollector<Action>.emitClaimLaunchAirdropFailure(
    processor: ChallengeActionProcessor,
    action: ClaimLaunchAirdropAction,
    e: HttpResponseException,
) {
    val errorBody = e.parseIntoErrorBodyV2()
    // V2 is used only when the body parses and its error field is non-null; a body that parses
    // with a null error still falls through to V1.
    val errorType = if (errorBody?.error != null) {
        processor.findMatches(ClaimLaunchAirdropErrorType.entries, errorBody)
    } else {
        // Both log calls record the exception's cause message, not the raw body.
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val errorCode = e.parseIntoErrorBodyV1()?.error

        // With no V1 code either, errorType becomes null after an error log.
        if (errorCode != null) {
            processor.findMatches(ClaimLaunchAirdropErrorType.entries, errorCode)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }

    // Any value not listed below, including null, reaches the generic else message.
    when (errorType) {
        ClaimLaunchAirdropErrorType.LaunchAirdropNotFound,
        ClaimLaunchAirdropErrorType.LaunchAirdropNotStarted,
        ClaimLaunchAirdropErrorType.LaunchAirdropEnded -> {
            emit(ShowBasicSnackBarAction(message = "The airdrop is not active. Please refresh the page", localStartIconType = LocalStartIconType.FAILURE))
        }
        ClaimLaunchAirdropErrorType.LaunchAirdropNotRegistered -> {
            emit(ShowBasicSnackBarAction(message = "Not registered for the airdrop. Contact support@${PrexApiEndpoint.Public.baseUrl}", localStartIconType = LocalStartIconType.FAILURE))
        }
        ClaimLaunchAirdropErrorType.LaunchAirdropAlreadyClaimed -> {
            emit(ShowBasicSnackBarAction(message = "You've already claimed today's chip.", localStartIconType = LocalStartIconType.FAILURE))
        }
        else -> {
            emit(ShowBasicSnackBarAction(message = "Your claim could not be completed.", localStartIconType = LocalStartIconType.FAILURE))
        }
    }

    // Runs after whichever snackbar was chosen, so onClaimFailure receives the original exception
    // for every error type.
    emit(ClaimLaunchAirdropFailedAction { action.onClaimFailure(e) })
}
