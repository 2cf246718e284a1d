package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Loads the followers of a profile, with HTTP and generic error handling.
 */
internal fun UserProfileActionProcessor.requestFollowersActionFlow(action: Action): Flow<Action> {
    // The cast throws ClassCastException when this is given any action other than
    // RequestFollowersAction.
    val requestFollowersAction = action as RequestFollowersAction

    fun requestFollowersFlow(): Flow<Action> = flow {
        with(requestFollowersAction) {
            val followers = communityRepository.getFollowers(profileId, after)
            emit(RequestFollowersSuccessAction(profileId, after == null, followers.hasNext, followers.users))
        }
    }

    // HTTP failures are logged with the profile id and get the failure snackbar and failed
    // action; any other exception is logged by the final catch, and nothing is emitted.
    return requestFollowersFlow()
        .catchHttpError { e ->
            Logger.d("Failed to request followers of ${requestFollowersAction.profileId} : ${e.message}")
            RequestFollowersErrorHandler(this@requestFollowersActionFlow, requestFollowersAction)(this, e)
        }
        .catch {
            Logger.d("Failed to handle $action : ${it.message}")
        }
}
