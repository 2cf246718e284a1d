/*
 * Forwards to the wrapped collector only values that are ClickAttachedRedDotItemAction and
 * silently drops all others.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.FlowCollector

class ClickAttachedRedDotFilterCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ClickAttachedRedDotItemAction) {
            downstream.emit(value)
        }
    }
}
