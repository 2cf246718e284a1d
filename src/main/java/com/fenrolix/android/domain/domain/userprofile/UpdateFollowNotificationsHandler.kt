/*
 * Turns an update-follow-notifications action into a flow of result actions. The update step emits
 * a success action, catchHttpError hands its failures to updateFollowNotificationsError, and the
 * outer catch logs anything else.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Handles [UpdateFollowNotificationsAction]: runs the update request, hands HTTP errors to
 * catchHttpError and logs any other uncaught exception.
 */
internal class UpdateFollowNotificationsHandler(private val processor: UserProfileActionProcessor) :
    suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // The cast runs before the flow is built, so a wrong action type throws ClassCastException
        // to the caller and is not logged by the catch below.
        val updateAction = action as UpdateFollowNotificationsAction
        return with(processor) {
            flow<Action> {
                emitFollowNotificationsUpdate(
                    processor,
                    updateAction,
                )
            }.catchHttpError {
                // Only the processor and the action are passed here; the caught exception itself
                // is not.
                updateFollowNotificationsError(
                    processor,
                    updateAction,
                )
            }
        }.catch {
            with(UpdateFollowNotificationsUncaughtErrorHandler(action)) { handle(it) }
        }
    }
}
