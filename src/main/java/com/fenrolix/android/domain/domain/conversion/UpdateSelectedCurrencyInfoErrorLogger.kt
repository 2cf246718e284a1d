/*
 * Catch handler that prints an exception from an UpdateSelectedCurrencyInfoAction flow together
 * with that action. It ignores the collector, so nothing more is emitted.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class UpdateSelectedCurrencyInfoErrorLogger(
    private val action: UpdateSelectedCurrencyInfoAction
) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend operator fun invoke(
    collector: FlowCollector<Action>,
    e: Throwable
) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
