/*
 * Turns a refresh action into a cold Flow that runs the processor's assetRefreshFlow only when
 * collected.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

public class AssetRefreshEffect(
    private val processor: AssetActionProcessor,
) {
    public operator fun invoke(action: AssetRefreshAction): Flow<Action> =
        with(processor) {
            flow<Action> { assetRefreshFlow(action) }
                .catchHttpError { }
                .catch { RefreshUncaughtExceptionLogger(action).log(it) }
        }
}
