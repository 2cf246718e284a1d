/*
 * Turns one AssetClickPnlAnalysisAction into a cold flow built with AssetActionProcessor in scope,
 * where catchHttpError handles its errors first and the outer catch logs whatever remains.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AssetClickPnlAnalysisTransformer(private val processor: AssetActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // A wrong action type fails right here, before any flow or catch operator is built.
        val pnlAnalysisAction = action as AssetClickPnlAnalysisAction
        return processor.run {
            flow<Action> { assetClickPnlAnalysisFlow(processor, pnlAnalysisAction) }.catchHttpError { handleAssetClickPnlAnalysisError(it) }
        }.catch { AssetClickPnlAnalysisErrorLogger(action).apply { this@catch.invoke(it) } }
    }
}
