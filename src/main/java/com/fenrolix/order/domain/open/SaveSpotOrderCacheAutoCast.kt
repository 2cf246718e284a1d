/*
 * Checks that an incoming action is a SaveSpotOrderCacheAction and returns a cold flow that runs
 * the processor's cache-saving effect. HTTP errors from that flow go to saveSpotOrderCacheError.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.error.HttpErrorHandler

import kotlinx.coroutines.flow.flow

// Accepts only SaveSpotOrderCacheAction and runs the cache-saving flow with HTTP error handling.
internal class SaveSpotOrderCacheAutoCast(
    private val processor: OrderActionProcessor
) {
    /**
     * Only the casts run when invoke is called. The save effect runs only when the returned flow
     * is collected.
     */
    suspend operator fun invoke(action: Any) = with(processor as HttpErrorHandler) {
        val saveAction = (action as? SaveSpotOrderCacheAction) ?: throw IllegalArgumentException("Action type mismatch")
        flow<Action> {
            processor.saveSpotOrderCacheEffect(saveAction)
        }.catchHttpError { e -> saveSpotOrderCacheError(e) }
    }
}
