/*
 * Wraps a downstream collector and passes on only DismissRedDotLaunchAirdropRelatedAction values,
 * dropping every other value without error.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.FlowCollector

internal class DismissRedDotLaunchAirdropCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DismissRedDotLaunchAirdropRelatedAction) downstream.emit(value)
    }
}
