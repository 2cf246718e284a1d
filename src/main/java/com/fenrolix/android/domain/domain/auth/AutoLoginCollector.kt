package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

/** Passes only RequestAutoLoginAction values on to the downstream collector. */
internal class AutoLoginCollector(private val collector: FlowCollector<Any>)
    : FlowCollector<Any> {
    /**
     * Non-matching values are dropped silently; matching ones pass on unchanged, in order.
     */
    override suspend fun emit(value: Any) {
        (value as? RequestAutoLoginAction)?.let { action ->
            collector.emit(action)
        }
    }
}
