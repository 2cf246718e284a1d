/*
 * Passes only ClickMissionActionButtonAction values on to the wrapped collector and silently drops
 * every other emitted value.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.FlowCollector

class ClickMissionCollector<T>(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ClickMissionActionButtonAction) {
            collector.emit(value)
        }
    }
}
