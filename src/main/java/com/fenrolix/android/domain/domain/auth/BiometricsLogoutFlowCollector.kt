/*
 * Forwards each emitted value that is a BiometricsClickLogoutBtnAction to the wrapped collector;
 * every other value, null included, is dropped silently.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class BiometricsLogoutFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is BiometricsClickLogoutBtnAction -> collector.emit(value)
            else -> {}
        }
    }
}
