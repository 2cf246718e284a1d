package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class RequestAssetInfoTransformer(private val processor: AssetActionProcessor) {
    fun transform(action: Action): Flow<Action> {
        // catchHttpError is provided by HttpErrorHandler, which the processor implements.
        return with(processor) {
            // The cast runs eagerly, so a wrong action type throws ClassCastException out of
            // transform, not into the catch below.
            requestAssetInfoActionFlow(processor, action as RequestAssetInfoAction)
                .catchHttpError(
                    true,
                    customErrorHandler = requestAssetInfoErrorHandler(processor)
                )
        }
            .catch { error -> println("[Redux] Uncaught exception: $error while processing $action") }
    }
}
