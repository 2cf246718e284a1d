/*
 * Turns a balance toggle into a cold Flow whose work is done by the processor's
 * emitAssetClickBalanceExpand.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

public class AssetToggleBalanceEffect(
    private val processor: AssetActionProcessor,
) {
    public operator fun invoke(action: AssetToggleBalanceAction): Flow<Action> =
        with(processor) {
            // this is the builder's FlowCollector, passed on so that emitAssetClickBalanceExpand
            // can emit actions into this flow.
            flow<Action> { emitAssetClickBalanceExpand(this, action) }
                .catchHttpError { }
                .catch { ToggleBalanceUncaughtExceptionLogger(action).log(it) }
        }
}
