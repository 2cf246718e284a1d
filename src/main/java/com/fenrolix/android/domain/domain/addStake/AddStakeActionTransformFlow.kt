/*
 * Cold Flow view of an action stream narrowed to crypto initialize actions.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddStakeActionTransformFlow(
    private val source: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collect call re-collects the source through a fresh filter.
        source.collect(AddStakeActionFilter(collector))
    }
}
