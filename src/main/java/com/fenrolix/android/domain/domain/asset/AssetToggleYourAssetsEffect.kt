/*
 * Builds the effect flow for an AssetToggleYourAssetsAction by calling the processor's tracking
 * handler, sending errors that catchHttpError handles to assetToggleYourAssetsError, and logging
 * any other failure.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AssetToggleYourAssetsEffect(
    private val processor: AssetActionProcessor,
    private val action: Action
) {
    fun effect(): Flow<Action> {
        // catchHttpError is an extension declared on the processor's HttpErrorHandler interface
        return with(processor) {
            // The cast is evaluated lazily on collection, so a wrong action type surfaces as an
            // exception inside the flow rather than at construction.
            flow<Action> { trackToggleYourAssets(action as AssetToggleYourAssetsAction) }.catchHttpError {
                assetToggleYourAssetsError(it)
            }
        }.catch { error ->
            AssetToggleYourAssetsErrorLogger(action).logError(error)
        }
    }
}
