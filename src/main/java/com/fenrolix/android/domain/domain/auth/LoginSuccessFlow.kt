/*
 * Narrows an upstream action flow to LoginSuccessAction values.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginSuccessFlow(private val upstream: Flow<Action>) : Flow<Action>{
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collect runs the upstream through a LoginSuccessCollector that wraps the caller's
        // collector.
        upstream.collect(LoginSuccessCollector(collector))
    }
}
