/*
 * Turns one spec request action into a flow that runs the processor's requestSpecsFlow. HTTP
 * errors are routed to handleRequestSpecsError, and remaining failures go through
 * catchAndHandleThrowable with logRequestSpecsException. Whatever still escapes is printed instead
 * of rethrown.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class RequestSpecsFlowFactory(
    private val processor: TradeHomeActionProcessor,
    private val ttiHelper: TTIHelper,
    private val snapshotRepository: SnapshotRepository,
) {
    suspend operator fun invoke(action: Action): Flow<Any> {
        // The cast throws ClassCastException for any other action type. It runs before the flow is
        // built, so the final catch does not cover it.
        action as TradeHomeRequestSpecsAction
        // catchHttpError is provided by the processor acting as HttpErrorHandler
        return with(processor) {
            flow<Action> {
                // Nothing here runs until the returned flow is collected.
                requestSpecsFlow(this, ttiHelper, snapshotRepository)
            }.catchHttpError(errorHandler = { handleRequestSpecsError(this, it) }).catchAndHandleThrowable { logRequestSpecsException(it) }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
