package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AdjustAssetActionProcessor.requestInstantFlipInPreviewTransform(action: Action) =
    (action as RequestInstantFlipInPreviewAction).let { castedAction ->
        flow {
            requestInstantFlipInPreviewBlock(castedAction)
        }.catchHttpError(isShowDetailErrorPopup = true) {
            requestInstantFlipInPreviewError(castedAction)
        }.catch { cause ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
    }
