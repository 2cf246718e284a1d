/*
 * Builds the flow for a PassKeyUpdateStatusAction by emitting the pass key status update, then
 * handling HTTP failures and logging anything else.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PassKeyUpdateStatusTransform(
    private val processor: AuthActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        val _action = action
        // A non-matching action type throws ClassCastException here, at call time, not during
        // collection.
        val action = action as PassKeyUpdateStatusAction
        // catchHttpError is a member extension of HttpErrorHandler, which the processor implements
        return with(processor) {
            flow<Action> {
                emitPassKeyStatusUpdate(
                    action,
                    processor,
                )
            }
                .catchHttpError {
                    // The failure callback gets only the caught error, not the action.
                    onUpdatePassKeyStatusFailure(it)
                }
        }
            .catch(PassKeyUpdateStatusErrorHandler(_action))
    }
}
