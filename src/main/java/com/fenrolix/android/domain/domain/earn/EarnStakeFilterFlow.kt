/*
 * Wraps upstream so that each collect routes its emissions through EarnStakeFilterCollector;
 * nothing runs until collected.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EarnStakeFilterFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(EarnStakeFilterCollector(collector))
    }
}
