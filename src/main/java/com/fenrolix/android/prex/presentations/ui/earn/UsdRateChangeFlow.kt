/*
 * Turns a PrexNumber rate flow into ChangeUsdRate changes. Every collect subscribes to upstream
 * with a UsdRateChangeCollector that wraps the caller's collector.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UsdRateChangeFlow(
    private val upstream: Flow<PrexNumber>
) : Flow<EarnViewChange.ChangeUsdRate> {
    override suspend fun collect(collector: FlowCollector<EarnViewChange.ChangeUsdRate>) {
        upstream.collect(UsdRateChangeCollector(collector))
    }
}
