/*
 * Turns a failed influencer-competition registration into UI actions. The HTTP error body is
 * resolved to a ChallengeErrorType, trying the V2 format first and V1 second. The response status
 * then decides between opening the login dialog and showing a failure snackbar. A failure action
 * carrying the competition URL and the resolved type is emitted last in every case.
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

suspend fun ChallengeActionProcessor.handleRegisterInfluencerCompetitionError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
    action: RegisterInfluencerCompetitionAction,
) {
    // Prefer the V2 error body; fall back to the V1 body when V2 carries no error
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    val error = if (errorBodyV2?.error != null) {
        findMatches(ChallengeErrorType.entries, errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val errorV1 = e.parseIntoErrorBodyV1()?.error
        if (errorV1 != null) {
            findMatches(ChallengeErrorType.entries, errorV1)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            // When neither body yields an error, the type is null. Null still differs from
            // InvalidInvitationCode, so a status other than Unauthorized then shows the snackbar.
            null
        }
    }

    // Handle specific aspects of the error with a switch on the response status
    when (e.status) {
        // Unauthorized sends the user to the login dialog and shows no snackbar, whatever error
        // type was resolved.
        HttpResponseStatus.Unauthorized -> {
            collector.emit(
                PageNavigateAction(
                    Page.LoginDialog
                )
            )
        }

        else -> {
            // No snackbar for an invalid invitation code
            if (error != ChallengeErrorType.InvalidInvitationCode)
                collector.emit(
                    ShowBasicSnackBarAction(
                        localStartIconType = LocalStartIconType.FAILURE,
                        message = "Your registration could not be completed"
                    )
                )
        }
    }


    // Emitted after the navigation or snackbar action on every path.
    collector.emit(
        RegisterInfluencerCompetitionFailureAction(action.competitionUrl, error)
    )
}
