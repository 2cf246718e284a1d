/*
 * Handles each TOTPVerifyAction in its own inner flow merged with the others, running the
 * withdrawal TOTP verify block against the processor inside layered error handling.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

private class TfaWithdrawalTotpTransform(
    private val processor: TfaActionProcessor,
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(flow: Flow<Action>): Flow<Action> = flow
        .filterIsInstance<TOTPVerifyAction>()
        .flatMapMerge { action ->
            with(processor) {
                // Errors move outward in order: catchHttpError with the withdrawal TOTP handler,
                // then catchAndHandleError, then a final catch that prints and ends only this
                // action's flow.
                flow {
                    withdrawalTotpVerifyBlock(processor, action)
                }.catchHttpError(
                    customErrorHandler = withdrawalTotpErrorHandler(processor)
                )
            }
                .catchAndHandleError(withdrawalTotpCatchHandler())
                .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
        }
}
