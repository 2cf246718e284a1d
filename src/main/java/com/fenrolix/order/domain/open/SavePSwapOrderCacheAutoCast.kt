/*
 * Checks that an incoming action is a SavePSwapOrderCacheAction and returns a cold flow that runs
 * the processor's cache-saving effect. HTTP errors from that flow go to savePSwapOrderCacheError.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.error.HttpErrorHandler

import kotlinx.coroutines.flow.flow

// Accepts only SavePSwapOrderCacheAction and runs the cache-saving flow with HTTP error handling.
internal class SavePSwapOrderCacheAutoCast(
    private val processor: OrderActionProcessor
) {
    /**
     * The processor is cast to HttpErrorHandler before the action type is checked, so a processor
     * that does not implement it throws ClassCastException first.
     */
    suspend operator fun invoke(action: Any) = with(processor as HttpErrorHandler) {
        val saveAction = (action as? SavePSwapOrderCacheAction) ?: throw IllegalArgumentException("Action type mismatch")
        flow<Action> {
            processor.savePSwapOrderCacheEffect(saveAction)
        }.catchHttpError { e -> savePSwapOrderCacheError(e) }
    }
}
