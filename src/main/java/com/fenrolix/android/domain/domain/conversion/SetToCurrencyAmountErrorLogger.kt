/*
 * Catch handler that reports an exception from a SetToCurrencyAmountByConversionRateUpdatedAction
 * flow by printing it together with that action.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class SetToCurrencyAmountErrorLogger(
    private val action: SetToCurrencyAmountByConversionRateUpdatedAction
) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    /**
     * The collector is never used, so nothing is emitted after the failure.
     */
    override suspend operator fun invoke(
    collector: FlowCollector<Action>,
    e: Throwable
) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
