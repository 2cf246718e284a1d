package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class AssetClickConversionButtonTransformer(private val processor: AssetActionProcessor) {
    fun transform(action: Action): Flow<Action> {
        // catchHttpError is provided by HttpErrorHandler, which the processor implements.
        return with(processor) {
            // Errors pass through catchHttpError first; whatever it rethrows is logged, and the
            // flow then completes without emitting more.
            assetClickConversionButtonActionFlow(processor, action as AssetClickConversionButtonAction)
                .catchHttpError(
                    customErrorHandler = assetClickConversionButtonErrorHandler()
                )
        }
            .catch { error -> AssetClickConversionErrorLogger(action).log(error) }
    }
}
