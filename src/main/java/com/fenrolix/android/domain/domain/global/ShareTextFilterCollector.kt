/*
 * Forwards only ShareTextAction values to the wrapped collector.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.FlowCollector

internal class ShareTextFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type, and null, are dropped silently.
        when (value) {
        is ShareTextAction -> collector.emit(value)

        else -> {}
    }
    }
}
