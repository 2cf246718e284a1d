/*
 * Handles an HTTP failure from a followers request by dispatching two actions through the
 * processor's dispatcher: a failure-icon snackbar with a fixed generic message, then a
 * followers-failed action.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RequestFollowersErrorHandler(
    private val processor: UserProfileActionProcessor,
    private val action: RequestFollowersAction
) : suspend (FlowCollector<Action>, HttpResponseException) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException
    ) {
        processor.dispatcher.dispatch(
            ShowBasicSnackBarAction(
                localStartIconType = LocalStartIconType.FAILURE,
                message = "There was an unexpected error. Please try again later."
            )
        )
        // Reuses the profile id of the request this handler was built with, so the failure names
        // the same profile whose followers were asked for; it is sent after the snackbar.
        processor.dispatcher.dispatch(RequestFollowersFailedAction(profileId = action.profileId))
    }
}
