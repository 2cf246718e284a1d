/*
 * Builds the preview request flow, sends HTTP errors to a preview error handler and prints
 * anything thrown past that.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RequestConversionPreviewHandler(private val processor: ConversionActionProcessor) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        // A wrong action type throws here, outside both catches.
        val previewAction = action as RequestConversionPreviewAction
        // catchHttpError is a member extension of the processor's HttpErrorHandler
        return with(processor) {
            // The builder's FlowCollector is handed to the preview flow so that it emits into it.
            flow<Action> { RequestConversionPreviewFlow(processor = processor, action = previewAction)(this) }
                .catchHttpError(errorHandler = { RequestConversionPreviewErrorHandler()(this, it) })
        }.catch { error -> println("[Redux] Uncaught exception: $error while processing $action") }
    }
}
