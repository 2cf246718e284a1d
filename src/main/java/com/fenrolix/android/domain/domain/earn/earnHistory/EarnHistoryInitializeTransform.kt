/*
 * Turns one EarnHistoryInitializeAction into a flow of follow-up actions. The injected initialize
 * step runs as the flow body within the processor's scope, and the injected handlers turn HTTP
 * failures into emitted actions. Errors pass through layered catches, innermost first.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class EarnHistoryInitializeTransform(
    private val processor: EarnHistoryActionProcessor,
    private val initialize: suspend FlowCollector<in Action>.(EarnHistoryInitializeAction) -> Unit,
    private val onError: suspend FlowCollector<in Action>.(HttpResponseException) -> Boolean,
    private val onHttpError: suspend FlowCollector<in Action>.(HttpResponseException) -> Unit
) {
    // Builds the flow for one initialize action; any exception left over is printed with the action.
    suspend operator fun invoke(action: Action): Flow<Action> {
        // Unchecked cast: any other Action type throws ClassCastException here, before the flow is
        // built.
        val initializeAction = action as EarnHistoryInitializeAction
        return with(processor) {
            // The flow is cold, so initialize runs only when the returned flow is collected, not
            // when invoke is called.
            flow<Action> { initialize(initializeAction) }
                .catchError<HttpResponseException> { onError(it) }
                .catchHttpError { onHttpError(it) }
        }.catchAndHandleError {
            Logger.i(it.message ?: "Unknown Error")
        }.catch {
            println("[Redux] Uncaught exception: $it while processing $action") }
    }
}
