/*
 * Converts an HTTP failure from launch airdrop registration into one UI action on the collector.
 * It reads the error body in the V2 format first and falls back to V1. The parsed error is matched
 * against the RegisterLaunchAirdropErrorType entries by findMatches. The resulting type, or null
 * when neither format parses, picks a snackbar or a dialog.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.entities.challenge.RegisterLaunchAirdropErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChallengeActionProcessor.emitRegisterLaunchAirdropError(
    collector: FlowCollector<in Action>,
    e: HttpResponseException,
    action: RegisterLaunchAirdropAction
){
    // A null result, or a V2 body whose error is null, falls through to the V1 attempt instead of
    // being treated as a match.
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    val errorType = if (errorBodyV2?.error != null) {
        findMatches(RegisterLaunchAirdropErrorType.entries, errorBodyV2)
    } else {
        // This is only a warning because the V1 format can still be parsed below.
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val errorV1 = e.parseIntoErrorBodyV1()?.error
        if (errorV1 != null) {
            findMatches(
                RegisterLaunchAirdropErrorType.entries,
                errorV1
            )
        } else {
            // Both formats failed, so errorType becomes null and the generic refresh snackbar
            // below is shown.
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }
    when(errorType){
        null -> collector.emit(ShowBasicSnackBarAction(
            message = "Looks like there's an error. Please refresh the page.",
            localStartIconType = LocalStartIconType.FAILURE))

        // Not found, not started and ended all share the same "isn't live yet" message.
        RegisterLaunchAirdropErrorType.LaunchAirdropNotFound,
        RegisterLaunchAirdropErrorType.LaunchAirdropNotStarted,
        RegisterLaunchAirdropErrorType.LaunchAirdropEnded -> collector.emit(ShowBasicSnackBarAction(
            message = "The airdrop isn't live yet. Please try again later.",
            localStartIconType = LocalStartIconType.FAILURE))

        // The message interpolates action.symbol, so the snackbar names the token the user tried
        // to register for.
        RegisterLaunchAirdropErrorType.LaunchAirdropAlreadyRegistered -> collector.emit(ShowBasicSnackBarAction(
            message = "You are now registered in the ${action.symbol} Launch Airdrop",
            localStartIconType = LocalStartIconType.FAILURE))

        RegisterLaunchAirdropErrorType.LaunchAirdropReachedMaxParticipants -> collector.emit(ShowBasicSnackBarAction(
            message = "The airdrop has reached its maximum participants.",
            localStartIconType = LocalStartIconType.FAILURE))

        // Ineligibility is shown as a dialog with a Close button instead of a transient snackbar,
        // so the user has to dismiss it.
        RegisterLaunchAirdropErrorType.LaunchAirdropIneligible -> collector.emit(ShowOneBtnSimpleDialogAction(
            title = "Ineligible for Airdrop",
            content = "Multi-account or internal users cannot participate in airdrops.",
            okBtnText = "Close"
        ))
    }
}
