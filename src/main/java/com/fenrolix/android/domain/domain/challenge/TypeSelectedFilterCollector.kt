/*
 * Wraps a downstream collector for TypeSelectedFilterFlow; the runtime type test drops null and
 * every other action without error.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.FlowCollector

// Passes on only ChallengeTypeSelectedAction values.
internal class TypeSelectedFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ChallengeTypeSelectedAction) {
            downstream.emit(value)
        }
    }
}
