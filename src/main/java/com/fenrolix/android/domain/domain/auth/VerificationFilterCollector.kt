/*
 * VerificationFilter collects its upstream through this collector, so each upstream value is
 * checked here before going downstream.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only [VerificationAction] values to the downstream collector.
 */
@Suppress("unused")
class VerificationFilterCollector(private val collector: FlowCollector<Action>) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Other actions are dropped silently rather than raising an error.
        if (value is VerificationAction) this.collector.emit(value)
    }
}
