/*
 * Wraps an action flow so that collecting it passes only RequestLoginWithTfaAction values
 * downstream and drops every other action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginWithTfaFilter(
    private val source: Flow<Action>
): Flow<Action> {

    /**
     * Filtering is lazy: each collect call starts a new collection of source through a fresh
     * filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        source.collect(
            LoginWithTfaFilterCollector(collector = collector)
        )
    }
}
