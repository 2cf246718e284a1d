/*
 * Builds a cold flow from requestFlipDataFlowActions for a RequestInstantFlipDataFlowAction and
 * gives catchHttpError requestFlipDataFlowError as its handler; anything that still escapes is
 * printed, and the flow ends.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestInstantFlipDataFlowTransform(private val processor: AdjustAssetActionProcessor) {
    /**
     * The outer catch sits after catchHttpError, so it receives only throwables that pass through
     * it, including any thrown by requestFlipDataFlowError; after printing, the flow completes
     * normally.
     */
    operator fun invoke(rawAction: Action): Flow<Action> {
        val action = rawAction as RequestInstantFlipDataFlowAction
        // catchHttpError is an extension declared in HttpErrorHandler, which the processor implements
        return with(processor) {
            flow<Action> {
                requestFlipDataFlowActions(processor, action)
            }.catchHttpError(
                errorHandler = { processor.requestFlipDataFlowError(it) },
            )
        }
            .catch { throwable -> RequestInstantFlipDataFlowErrorHandler(rawAction)(throwable) }
    }
}
