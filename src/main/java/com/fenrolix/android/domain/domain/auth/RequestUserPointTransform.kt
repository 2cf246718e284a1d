/*
 * Builds the flow for a RequestUserPointAction by letting the processor emit into this flow's
 * collector, with failures turned into a failure emission.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestUserPointTransform(
    private val processor: AuthActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        val _action = action
        // Casting before building the flow makes a wrong action type fail at call time.
        val action = action as RequestUserPointAction
        return flow<Action> {
            processor.emitUserPoint(
                this,
                action,
            )
        }
            .catchAndHandleError<Throwable> {
                // The caught throwable is not passed on; only the collector is given to
                // emitUserPointFailure.
                emitUserPointFailure(this)
            }
            .catch(RequestUserPointErrorHandler(_action))
    }
}
