/*
 * Maps an action to a flow that emits user tier info through emitUserTierInfo; any Throwable goes
 * to logUserTierFailure, and anything that still escapes is printed.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AuthActionProcessor.requestUpdateUserTierTransform(action: Action): Flow<Action> {
    // Fails right away when the action is not a RequestUpdateUserTier
    action as RequestUpdateUserTier
    return flow<Action> {
        emitUserTierInfo(
            collector = this,
        )
    }.catchAndHandleError<Throwable> {
        logUserTierFailure(it)
    }.catch {
        // Last-resort catch that prints instead of rethrowing, so the flow completes normally.
        println("[Redux] Uncaught exception: $it while processing $action")
    }
}
