/*
 * Turns a failed trading-competition registration into UI actions. An Unauthorized status opens
 * the login dialog. Any other status is matched to a ChallengeErrorType from the parsed error body
 * and shown as a failure snackbar. In both cases RegisterTradingCompetitionFailedAction, carrying
 * the error, is emitted last.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.ChallengeErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun registerTradingCompetitionError(
    processor: ChallengeActionProcessor,
    collector: FlowCollector<Action>,
    error: HttpResponseException,
) {
    when (error.status) {
        HttpResponseStatus.Unauthorized -> {
            // No snackbar on this path; the user is sent to log in instead.
            collector.emit(PageNavigateAction(Page.LoginDialog))
        }

        else -> {
            // Try the V2 error body first, then fall back to the V1 error code.
            val errorBodyV2 = error.parseIntoErrorBodyV2()
            // A V2 body that parses but has a null error field counts as unparsed and falls
            // through to the V1 code.
            val challengeErrorType = if (errorBodyV2?.error != null) {
                processor.findMatches(ChallengeErrorType.entries, errorBodyV2)
            } else {
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${error.cause?.message}")
                val errorCode = error.parseIntoErrorBodyV1()?.error
                if (errorCode != null) {
                    processor.findMatches(ChallengeErrorType.entries, errorCode)
                } else {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${error.cause?.message}")
                    // When neither body can be read, the type stays null, which selects the
                    // generic message below.
                    null
                }
            }

            // Only these two types get their own text; any other matched type, or null, gets the
            // generic retry message.
            val errorText = when (challengeErrorType) {
                ChallengeErrorType.MissingNickname -> "Ready to trade? Set a nickname first!"
                ChallengeErrorType.AlreadyRegistered -> "Looks like you've already joined another competition."
                else -> "We couldn't complete your registration. Please try again."
            }
            collector.emit(
                ShowBasicSnackBarAction(
                    localStartIconType = LocalStartIconType.FAILURE,
                    message = errorText,
                )
            )
        }
    }

    // Runs after the navigation or the snackbar, so it is the final action in both branches.
    collector.emit(RegisterTradingCompetitionFailedAction(error))
}
