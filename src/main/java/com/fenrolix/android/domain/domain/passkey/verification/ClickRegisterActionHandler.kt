/*
 * Turns a ClickRegisterTOTPOrSMSAction into a flow that runs the processor's
 * registerTotpOrSmsNavigation with this flow as its collector, so whatever it emits goes
 * downstream. Failures go to registerTotpOrSmsError through catchAndHandleThrowable, and anything
 * thrown past that is printed instead of ending the stream.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickRegisterActionHandler(
    private val processor: PassKeyVerificationActionProcessor,
) {
    operator fun invoke(actions: Action): Flow<Action> {
        // The cast runs in invoke before the flow is built, so passing any other action throws
        // here, outside the catch operators below.
        val action = actions as ClickRegisterTOTPOrSMSAction
        return flow<Action> {
            processor.registerTotpOrSmsNavigation(this)
        }.catchAndHandleThrowable(
            action = { registerTotpOrSmsError(this, it) },
        ).catch { cause: Throwable ->
            println("[Redux] Uncaught exception: $cause while processing $actions")
        }
    }
}
