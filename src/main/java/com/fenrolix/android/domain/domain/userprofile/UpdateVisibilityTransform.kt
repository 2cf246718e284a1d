/*
 * Builds the flow for one UpdateUserProfileVisibilitySettingsAction:
 * updateUserProfileVisibilityFlow runs inside it, failures caught by catchHttpError go to
 * updateUserProfileVisibilityError, and other errors are logged.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun UserProfileActionProcessor.updateVisibilityTransform(action: Action): Flow<Action> {
    // Other action types throw here, before any flow exists, so neither catch applies.
    action as UpdateUserProfileVisibilitySettingsAction
    val flow = flow<Action> {
        updateUserProfileVisibilityFlow(this@updateVisibilityTransform, action)
    }
    return flow.catchHttpError { updateUserProfileVisibilityError(this@updateVisibilityTransform, it) }.catch { throwable ->
        logUpdateVisibilityError(throwable = throwable, action = action)
    }
}
