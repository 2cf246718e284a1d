/*
 * Marks the external entry point helper's pending destination as handled, and never emits anything
 * to the collector.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class HandlePendingDestinationCollector(
    private val processor: GlobalActionProcessor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
    ) {
        processor.externalEntryPointHelper.setPendingDestinationHandled()
    }
}
