/*
 * Forwards to the wrapped collector only values that are RequestCurrentLanguageAction and silently
 * drops all others.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.FlowCollector

class RequestCurrentLanguageFilterCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is RequestCurrentLanguageAction) {
            downstream.emit(value)
        }
    }
}
