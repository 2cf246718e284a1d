package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SignUpInitFilterFlow(
    private val flow: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect wraps the downstream collector, so only SignUpInitAction values get
        // through.
        flow.collect(SignUpInitFlowCollector(collector))
    }
}
