/*
 * Forwards only ClickUserPointAction values downstream and silently drops every other value, null
 * included.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class ClickUserPointFilterCollector(
    private val thisUnsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ClickUserPointAction)
            thisUnsafeFlow.emit(value)
    }
}
