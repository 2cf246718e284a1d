/*
 * Casts the action and wraps its flow in two error handlers, then a final catch that logs whatever
 * still escapes.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Builds the flow for an [InitDepositAction] together with its error handling.
 */
internal suspend fun DepositActionProcessor.initDepositTransform(
    action: Action
): Flow<Action> {
    // Any other action type throws here, before the flow exists, so none of the handlers below
    // catch it.
    action as InitDepositAction
    return initDepositActionFlow(action)
        .catchError(initDepositErrorHandler(action))
        .catchAndHandleError(initDepositUncaughtHandler(action))
        .catch {
            logUncaughtException(it, action)
        }
}
