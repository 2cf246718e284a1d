/*
 * Turns an assets-tab click action into a flow of follow-up actions from the processor, sending
 * HTTP errors to its error handler and logging other exceptions.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ClickAssetsTabEffect(
    private val processor: AssetActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        // This cast runs outside the flow, so a wrong action type throws to the caller and is not
        // logged.
        val action = action as AssetClickAssetsTabAction
        // catchHttpError is provided by the processor as an HttpErrorHandler
        return with(processor) {
            flow<Action> {
                processor.emitAssetClickAssetsTab(this, action)
            }.catchHttpError { e ->
                onAssetClickAssetsTabError(this, e)
            }
        }.catch { e ->
            ClickAssetsTabUncaughtLogger(action).log(e)
        }
    }
}
