/*
 * Turns a ClearInstantFlipDataAction into a flow that only calls unsubscribeInstantFlip and emits
 * no actions, printing any exception instead of rethrowing it.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AdjustAssetActionProcessor.clearInstantFlipTransform(action: Action): Flow<Action> {
    // The cast runs when the function is called, outside the flow, so a wrong action type throws
    // to the caller instead of being printed.
    val castedAction = action as ClearInstantFlipDataAction
    return flow<Action> {
        unsubscribeInstantFlip(castedAction)
    }.catch { cause ->
        println("[Redux] Uncaught exception: $cause while processing $action")
    }
}
