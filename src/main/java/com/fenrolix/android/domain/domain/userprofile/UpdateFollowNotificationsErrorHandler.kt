/*
 * Reports a failed follow-notification update through the processor's dispatcher: first a snackbar
 * with a failure icon and a fixed message, then a failed action for the profile.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType

internal fun updateFollowNotificationsError(processor: UserProfileActionProcessor, action: UpdateFollowNotificationsAction) {
    processor.dispatcher.dispatch(
        ShowBasicSnackBarAction( localStartIconType = LocalStartIconType.FAILURE,
            message = "There was an unexpected error. Please try again later."
        )
    )

    // Only the profile id is carried over from the request.
    processor.dispatcher.dispatch(UpdateFollowNotificationsFailedAction(action.profileId))
}
