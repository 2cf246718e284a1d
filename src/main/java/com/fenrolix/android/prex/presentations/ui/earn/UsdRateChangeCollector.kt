package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each rate the earn state's non-null rate flow gives is forwarded as ChangeUsdRate.
 */
internal class UsdRateChangeCollector(
    private val downstream: FlowCollector<EarnViewChange.ChangeUsdRate>
) : FlowCollector<PrexNumber> {
    override suspend fun emit(value: PrexNumber) {
        downstream.emit(EarnViewChange.ChangeUsdRate(value))
    }
}
