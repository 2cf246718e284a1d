/*
 * Builds a cold flow for an AssetClickSpotTradeHistoryAction from the processor and chains two
 * catch handlers on it.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SpotTradeHistoryEffect(
    private val processor: AssetActionProcessor
) {
    operator fun invoke(action: Action): Flow<Action> {
        // A wrong action type throws here, before either catch exists.
        action as AssetClickSpotTradeHistoryAction
        return flow<Action> { assetClickSpotTradeHistoryFlow(processor) }
            .catch { handleAssetClickSpotTradeHistoryError(it) }
            .catch { uncaughtActionExceptionHandler(it, action) }
    }
}
