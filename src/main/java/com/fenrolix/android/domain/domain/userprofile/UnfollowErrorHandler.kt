/*
 * Handles a failed unfollow by dispatching a failure snackbar and then an UnfollowFailedAction
 * through the processor's dispatcher.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UnfollowErrorHandler(
    private val processor: UserProfileActionProcessor,
    private val action: RequestUnfollowAction,
) {
    /**
     * The collector and exception are not read, so every HTTP error shows the same fixed message.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException
    ) {
        processor.dispatcher.dispatch(
            ShowBasicSnackBarAction(localStartIconType = LocalStartIconType.FAILURE, message = "There was an unexpected error. Please try again later.")
        )
        // Carries the requested profileId so the failure can be matched to that profile.
        processor.dispatcher.dispatch(
            UnfollowFailedAction(action.profileId)
        )
    }
}
