package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that lets through only the [VerificationAction] values of the upstream flow.
 */
@Suppress("unused")
class VerificationFilter(private val upstream: Flow<Action>) : Flow<Action> {
    /**
     * Filtering happens per value as upstream emits; upstream exceptions reach the caller
     * unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(VerificationFilterCollector(collector = collector))
    }
}
