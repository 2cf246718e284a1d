/*
 * Turns one AssetDisposeAction into a cold flow emitted through AssetActionProcessor, with
 * catchHttpError's handler running first and any remaining exception logged.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AssetDisposeTransformer(private val processor: AssetActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // Other action types throw at call time, so no catch operator sees the failure.
        val disposeAction = action as AssetDisposeAction
        return processor.run {
            flow<Action> { assetDisposeFlow(this, disposeAction) }.catchHttpError { assetDisposeErrorHandler(this, it) }
        }.catch { AssetDisposeErrorLogger(action).apply { this@catch.invoke(it) } }
    }
}
