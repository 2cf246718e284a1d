/*
 * Builds the result flow for a follow request: errors go first to catchHttpError with
 * RequestFollowErrorHandler, and anything still escaping is printed by the outer catch.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserProfileFollowLambda(private val processor: UserProfileActionProcessor) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        // The action must be a RequestFollowAction, or this cast throws before any flow exists.
        val request = action as RequestFollowAction
        return processor.catchHttpError(flow {
            RequestFollowFlow(processor, request)(this)
        }, errorHandler = RequestFollowErrorHandler(processor, request))
            .catch { e -> UserProfileFollowErrorHandler(action)(this, e) }
    }
}
