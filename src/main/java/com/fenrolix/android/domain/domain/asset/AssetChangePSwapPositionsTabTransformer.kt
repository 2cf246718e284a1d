/*
 * Turns one AssetChangePSwapPositionsTab action into a cold flow of follow-up actions emitted
 * through AssetActionProcessor, sending errors caught by catchHttpError to its handler and logging
 * anything else.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AssetChangePSwapPositionsTabTransformer(
    val processor: AssetActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> = processor.run {
        // Any other action type throws here at call time, outside both catch operators.
        val tab = action as AssetChangePSwapPositionsTab
        flow<Action> { emitAssetChangePSwapPositionsTab(this, tab) }
            .catchHttpError { onAssetChangePSwapPositionsTabError(this, it) }
            .catch { AssetChangePSwapPositionsTabErrorLogger(action).apply { this@catch.invoke(it) } }
    }
}
