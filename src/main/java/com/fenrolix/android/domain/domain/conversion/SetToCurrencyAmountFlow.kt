/*
 * Cold flow that, on every collect call, collects its upstream anew through
 * SetToCurrencyAmountFilterCollector, so only SetToCurrencyAmountByConversionRateUpdatedAction
 * values reach the caller.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetToCurrencyAmountFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(
            SetToCurrencyAmountFilterCollector(collector = collector)
        )
    }
}
