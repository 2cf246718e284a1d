/*
 * Turns an unfollow action into a flow of result actions: UnfollowFlow emits into the builder's
 * collector, catchHttpError routes its failures to UnfollowErrorHandler, and the outer catch logs
 * anything else.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Handles [RequestUnfollowAction]: runs the unfollow request, hands HTTP errors to catchHttpError
 * and logs any other uncaught exception.
 */
internal class RequestUnfollowHandler(private val processor: UserProfileActionProcessor) :
    suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // The cast runs in invoke, before any flow exists, so a wrong action type throws
        // ClassCastException to the caller and is not logged by the catch below.
        val unfollowAction = action as RequestUnfollowAction
        return with(processor) {
            flow<Action> {
                UnfollowFlow(processor, unfollowAction)(this)
            }.catchHttpError {
                UnfollowErrorHandler(processor, unfollowAction)(this, it)
            }
        }.catch {
            // The error is only logged, so the returned flow ends normally after this.
            with(UnfollowUncaughtErrorHandler(action)) { handle(it) }
        }
    }
}
