/*
 * Narrows an upstream action flow to MfaOpenAction by collecting the upstream through a filtering
 * collector.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MfaOpenActionTransform(
    private val unsafeTransform: Flow<Action?>
): Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        // Each collection wraps the caller's collector in a new filter, so separate collections
        // share no state.
        unsafeTransform.collect(MfaOpenActionFilter(collector))
    }
}
