/*
 * Builds the effect flow for an IssuePassKeyVerifyForMfaScopePurposeAction in layers: a collector
 * object emits follow-up actions, catchHttpError with catchForce passes to an error-handler
 * object, and catchAndHandleThrowable passes to a logger.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun issuePassKeyVerifyForMfaScopePurposeEffect(
    processor: PassKeyVerificationActionProcessor,
    action: Action
): Flow<Action> {
    // A wrong action type fails this cast at call time, outside every catch layer.
    return action.let { it as IssuePassKeyVerifyForMfaScopePurposeAction }
        .let { upstream ->
            with(processor) {
                // A new collector object is built on each collection and invoked with this flow's
                // collector.
                flow<Action> { IssuePassKeyVerifyForMfaScopeCollector(processor, upstream)(this) }
                    .catchHttpError(
                        catchForce = true,
                        errorHandler = { IssuePassKeyVerifyForMfaScopeErrorHandler(processor)(this, it) }
                    )
            }
                .catchAndHandleThrowable { IssuePassKeyVerifyForMfaScopeLogger()(this, it) }
                .catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
        }
}
