/*
 * Casts the action, builds the address request flow and stacks a general error handler, an HTTP
 * error handler and a final logging catch.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal suspend fun DepositActionProcessor.requestDepositAddressTransform(
    action: Action
): Flow<Action> {
    // Other action types throw here, outside every handler below.
    action as RequestDepositAddressAction
    return requestDepositAddressFlow(action)
        .catchError(requestDepositAddressErrorHandler(action))
        .catchHttpError(catchError = requestDepositAddressHttpErrorHandler(action))
        .catch { e ->
            logUncaughtException(
                e = e,
                action = action
            )
        }
}
