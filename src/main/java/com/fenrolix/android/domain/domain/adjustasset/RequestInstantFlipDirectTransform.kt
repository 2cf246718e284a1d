/*
 * Builds the flow for a RequestInstantFlipDirectAction, where requestInstantFlipDirectBlock emits
 * results, HTTP errors go to handleInstantFlipError with the request's identifiers, and other
 * exceptions are printed.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The cast happens before the flow exists, so a wrong action type throws to the caller rather than
 * reaching either catch.
 */
internal fun AdjustAssetActionProcessor.requestInstantFlipDirectTransform(action: Action) =
    (action as RequestInstantFlipDirectAction).let { castedAction ->
        flow<Action> {
            // Passing this, the flow's collector, lets the block emit its result actions straight
            // into the returned flow.
            requestInstantFlipDirectBlock(this, castedAction)
        }.catchHttpError(isShowDetailErrorPopup = true) {
            handleInstantFlipError(castedAction.req.requestId, castedAction.positionId, castedAction.symbol, castedAction.orderAttributionType, it)
        }.catch { cause ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
    }
