/*
 * Turns each EmailVerifyAction from the upstream into the actions that the processor's withdrawal
 * email verify request emits, and hands errors caught by catchHttpError and catchAndHandleError to
 * processor handlers.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class EmailVerifyTransformer(private val processor: MfaActionProcessor) {
    operator fun invoke(upstream: Flow<Action>): Flow<Action> {
        // flatMapConcat runs one action's flow at a time, in the order the actions arrive.
        return EmailVerifyActionFlow(upstream).flatMapConcat { action ->
            with(processor) {
                flow {
                    processor.withdrawalEmailVerifyRequest(this, action)
                }.catchHttpError { throwable -> processor.withdrawalEmailVerifyError(this, throwable) }
            }.catchAndHandleError<Throwable> {
                processor.withdrawalEmailVerifyCancel(this, it)
            }.catch {
                EmailVerifyUncaughtLogger(action).log(it)
            }
        }
    }
}
