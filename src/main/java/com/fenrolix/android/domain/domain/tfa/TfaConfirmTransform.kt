/*
 * Turns each TfaConfirmAction into a TfaConfirmSuccessAction carrying the same session token,
 * scope and verify type.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

private class TfaConfirmTransform: (Flow<Action>) -> Flow<Action> {
    /**
     * Each action gets its own inner flow under flatMapMerge, so a failure is printed and ends
     * only that action's flow, not the whole stream.
     */
    override fun invoke(flow: Flow<Action>): Flow<Action> = flow
        .filterIsInstance<TfaConfirmAction>()
        .flatMapMerge { action: TfaConfirmAction ->
            flow {
                emit(TfaConfirmSuccessAction(action.mfaSessionToken, action.mfaScope, action.tfaVerifyType))
            }
                .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
        }
}
