/*
 * Maps each TOTPVerifyAction from the upstream to the actions that the processor's TOTP verify
 * submission emits, and hands errors caught by catchHttpError and catchAndHandleError to processor
 * handlers.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class TotpVerifyTransformer(private val processor: MfaActionProcessor) {
    operator fun invoke(upstream: Flow<Action>): Flow<Action> {
        // Only one action's flow runs at a time, in the order the actions arrive.
        return TotpVerifyActionFlow(upstream).flatMapConcat { action ->
            with(processor) {
                flow {
                    processor.submitTotpVerify(this, action)
                }.catchHttpError { throwable -> processor.handleTotpVerifyError(this, throwable) }
            }.catchAndHandleError<Throwable> {
                processor.handleTotpVerifyThrowable(this, it)
            }.catch {
                TotpVerifyUncaughtLogger(action).log(it)
            }
        }
    }
}
