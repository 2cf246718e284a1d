/*
 * Forwards only PassKeyUpdateStatusAction values downstream and silently drops every other value,
 * null included.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class PassKeyUpdateStatusFilterCollector(
    private val thisUnsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PassKeyUpdateStatusAction)
            thisUnsafeFlow.emit(value)
    }
}
