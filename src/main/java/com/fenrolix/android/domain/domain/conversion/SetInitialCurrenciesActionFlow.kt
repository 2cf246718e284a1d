/*
 * Passes the flow collector to the conversion processor. The set-initial-currencies work runs in a
 * child coroutine scope, so it returns only after its async loaders finish.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the action flow that runs the set-initial-currencies scope.
 */
internal suspend fun FlowCollector<Action>.setInitialCurrenciesActionFlow(
    processor: ConversionActionProcessor,
    action: SetInitialCurrenciesAction
) = coroutineScope {
    processor.setInitialCurrenciesScope(
        action = action,
        flowCollector = this@setInitialCurrenciesActionFlow,
        scope = this
    )
}
