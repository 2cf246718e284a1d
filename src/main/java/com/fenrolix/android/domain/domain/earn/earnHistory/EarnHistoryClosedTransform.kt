/*
 * Maps each EarnHistoryClosedAction from upstream to a flow that runs earnHistoryClosed().
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class EarnHistoryClosedTransform {
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(upstream: Flow<Action>): Flow<Action> {
        // flatMapMerge runs these inner flows concurrently; an exception in one is printed and
        // ends only that inner flow.
        return EarnHistoryClosedFlow(upstream)
            .flatMapMerge { action -> flow<Action> { earnHistoryClosed() }.catch { e -> println("[Redux] Uncaught exception: $e while processing $action") } }
    }
}
