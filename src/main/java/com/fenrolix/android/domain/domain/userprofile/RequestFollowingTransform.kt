/*
 * Builds the flow for one RequestFollowingAction, running RequestFollowingLoader with the flow's
 * collector and routing failures to handlers.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun UserProfileActionProcessor.requestFollowingTransform(action: Action): Flow<Action> {
    action as RequestFollowingAction
    val flow = flow<Action> {
        RequestFollowingLoader(this@requestFollowingTransform, action)(this)
    }
    // catch is outer, so it also covers failures raised inside the catchHttpError handler.
    return flow.catchHttpError { RequestFollowingErrorHandler(this@requestFollowingTransform, action)(this, it) }.catch { throwable ->
        uncaughtFollowingHandler(action)(this, throwable)
    }
}
