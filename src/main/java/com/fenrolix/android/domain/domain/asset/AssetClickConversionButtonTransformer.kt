/*
 * Builds the flow of actions for a conversion button click, where ConversionButtonCollector emits
 * the actions, a new ConversionButtonErrorHandler takes HTTP errors and any other failure is
 * logged.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AssetClickConversionButtonTransformer(private val processor: AssetActionProcessor) {
    fun transform(action: Action): Flow<Action> {
        // catchHttpError is provided by HttpErrorHandler, which the processor implements.
        return with(processor) {
            flow<Action> { ConversionButtonCollector(processor, action as AssetClickConversionButtonAction)(this) }
                .catchHttpError {
                    ConversionButtonErrorHandler()(this, it)
                }
        }
            .catch { error -> AssetClickConversionErrorLogger(action).log(error) }
    }
}
