/*
 * Turns one action into a flow that runs the daily-earn-open logging handler, sending HTTP
 * failures to the processor's error handler.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.error.HttpErrorHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DailyEarnOpenClickLoggingTransform(
    private val processor: EarnHistoryActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        val body: suspend FlowCollector<Action>.() -> Unit = { processor.dailyEarnOpenClickLoggingAction(action as DailyEarnOpenClickLoggingAction) }
        val errorHandler: suspend FlowCollector<Action>.(HttpResponseException) -> Unit = { processor.dailyEarnOpenClickLoggingActionError(it) }
        // Casting processor to HttpErrorHandler brings catchHttpError into scope; this cast runs
        // when invoke is called, outside any catch.
        return with(processor as HttpErrorHandler) {
            // Other exceptions reaching the outer catch are printed and end this flow quietly, so
            // one failed action never stops the pipeline.
            flow(body).catchHttpError(errorHandler = errorHandler)
        }.catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
    }
}
