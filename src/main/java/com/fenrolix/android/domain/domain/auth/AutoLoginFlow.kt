package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow that lets only RequestAutoLoginAction values of the upstream flow through. */
private class AutoLoginFlow(private val flow: Flow<Any>) : Flow<Any> {
    /**
     * Each collect starts a fresh upstream collection, and no filter state is shared.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(AutoLoginCollector(collector))
    }
}
