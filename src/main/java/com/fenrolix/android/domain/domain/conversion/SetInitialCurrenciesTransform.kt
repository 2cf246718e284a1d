/*
 * Turns an action into a flow that runs setInitialCurrenciesActionFlow, routes its errors to
 * InitialCurrenciesErrorHandler, and prints anything still thrown.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class SetInitialCurrenciesTransform(private val processor: ConversionActionProcessor): suspend (Action) -> Flow<Any?> {
    override suspend operator fun invoke(action: Action): Flow<Any?> {
        // The action must be a SetInitialCurrenciesAction. The cast runs inside the flow block, so
        // a mismatch shows up as an error on collection, not on invoke.
        return flow<Action> { setInitialCurrenciesActionFlow(processor, action as SetInitialCurrenciesAction) }
            .catchAndHandleError(action = { e: Throwable ->
                InitialCurrenciesErrorHandler()(this, e)
            })
            .catch { println("[Redux] Uncaught exception: $it while processing $action") }
    }
}
