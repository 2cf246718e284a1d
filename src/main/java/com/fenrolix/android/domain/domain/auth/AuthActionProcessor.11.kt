package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1

// Builds the action shown to the user when a pass-key request fails,
// choosing the title, message and detail text from the error.
class AuthActionProcessor : ActionProcessor<AppState>(), HttpErrorHandler {

    private fun getPassKeyErrorAction(exception: Exception, onDismiss: () -> Unit = {}): Action {
        // Only HTTP failures are parsed. Any other exception yields null here and falls through to
        // the generic message.
        val tappedErrorItem = (exception as? HttpResponseException)?.parseIntoErrorBodyV1()

        val (title, message) = when {
            // Only the max-count error gets its own text. Other codes, or a body that cannot be
            // parsed, get the generic one.
            tappedErrorItem != null && tappedErrorItem.error == AuthErrorType.PASSKEY_MAX_COUNT_EXCEEDED.error -> Pair("Error", "You have reached the maximum limit of 10 passkeys. To add a new passkey, please delete an existing one.")
            else -> Pair("Unable to connect", "There was an unexpected error.\nPlease try loading the page again.")
        }
        val seeMoreDescription = if (exception is HttpResponseException) {
            "${exception.status.code} ${exception.status.msg} ${exception.message}"
           } else {
               // A null message becomes the text "null".
               exception.message.toString()
           }
        // Both buttons run the same onDismiss callback.
        return ShowSeeDetailDialogAction(
            title = title,
            message = message,
            description = seeMoreDescription,
            onConfirm = onDismiss,
            confirmText = "Dismiss",
            onNegative = onDismiss,
            negativeText = "See detail"
        )
    }
}
