/*
 * Builds the effect flow for an IssueMfaVerifyForMfaScopePurposeAction: the processor emits
 * follow-up actions, catchHttpError errors go to issueMfaVerifyHttpError with a detail popup, and
 * other exceptions are printed.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun issueMfaVerifyForMfaScopePurposeEffect(
    processor: PassKeyVerificationActionProcessor,
    action: Action
): Flow<Action> {
    // A wrong action type throws at the cast, before the flow exists, so neither catch covers it.
    return action.let { it as IssueMfaVerifyForMfaScopePurposeAction }
        .let { upstream ->
            with(processor) {
                // The processor is the receiver here, so its members resolve unqualified.
                flow<Action> { issueMfaVerifyForMfaScopePurpose(this, upstream) }
                    .catchHttpError(
                        isShowDetailErrorPopup = true,
                        errorHandler = { issueMfaVerifyHttpError(this, it) }
                    )
            }
                .catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
        }
}
