/*
 * Wraps stakeInputChangedFlow for a StakeInputChangedFromPercent action in a new flow. Unlike the
 * initialize effects, it applies only a single catch stage.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class StakeInputChangedFromPercentEffect(
    private val processor: AddStakeActionProcessor
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        action as StakeInputChangedFromPercent
        // Any exception from stakeInputChangedFlow is printed, and the flow then ends without
        // further actions.
        return flow<Action> { stakeInputChangedFlow(action, processor) }
            .catch(StakeInputChangedFromPercentErrorLogger(action))
    }
}
