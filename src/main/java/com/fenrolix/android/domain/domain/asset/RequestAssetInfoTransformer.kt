/*
 * Builds the flow for a RequestAssetInfoAction by running requestAssetInfoFlow, sending HTTP
 * errors to handleRequestAssetInfoError and printing any other uncaught failure.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RequestAssetInfoTransformer(private val processor: AssetActionProcessor) {
    fun transform(action: Action): Flow<Action> {
        // catchHttpError is provided by HttpErrorHandler, which the processor implements.
        return with(processor) {
            flow<Action> { requestAssetInfoFlow(this, action as RequestAssetInfoAction) }
                .catchHttpError(
                    true,
                    errorHandler = { e -> handleRequestAssetInfoError(processor, e) }
                )
        }
            .catch { error -> println("[Redux] Uncaught exception: $error while processing $action") }
    }
}
