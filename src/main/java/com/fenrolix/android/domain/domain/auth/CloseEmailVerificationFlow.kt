/*
 * Narrows an upstream action flow to CloseEmailVerificationAction values.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseEmailVerificationFlow(private val upstream: Flow<Action>) : Flow<Action>{
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collect collects the upstream again, through a filtering collector that wraps the
        // caller's collector.
        upstream.collect(CloseEmailVerificationCollector(collector))
    }
}
