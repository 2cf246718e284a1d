/*
 * Turns a currency bottom sheet conversion click into a flow of actions from
 * CurrencyBottomSheetConvertCollector, sending HTTP errors to the processor's handler and logging
 * any other failure.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AssetClickConversionButtonFromCurrencyBottomSheetTransformer(private val processor: AssetActionProcessor) {
    fun transform(action: Action): Flow<Action> {
        // catchHttpError is provided by HttpErrorHandler, which the processor implements.
        return with(processor) {
            flow<Action> { CurrencyBottomSheetConvertCollector(processor, action as AssetClickConversionButtonFromCurrencyBottomSheetAction)(this) }
                .catchHttpError {
                    handleConversionButtonFromCurrencyBottomSheetError(it)
                }
        }
            .catch { error -> AssetClickConversionButtonFromCurrencyBottomSheetErrorLogger(action).log(error) }
    }
}
