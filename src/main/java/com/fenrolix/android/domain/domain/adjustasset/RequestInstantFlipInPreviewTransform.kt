/*
 * Builds the flow for a RequestInstantFlipInPreviewAction, handing the work to
 * InstantFlipPreviewFlow and HTTP errors to InstantFlipErrorHandler, both built from the processor
 * and action; any other exception is printed.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AdjustAssetActionProcessor.requestInstantFlipInPreviewTransform(action: Action) =
    (action as RequestInstantFlipInPreviewAction).let { castedAction ->
        flow<Action> {
            // The labeled this is the processor, while the plain this passed to invoke is the
            // collector the preview flow emits into.
            InstantFlipPreviewFlow(this@requestInstantFlipInPreviewTransform, castedAction).invoke(this)
        }.catchHttpError(isShowDetailErrorPopup = true) {
            InstantFlipErrorHandler(this@requestInstantFlipInPreviewTransform, castedAction).invoke(this, it)
        }.catch { cause ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
    }
