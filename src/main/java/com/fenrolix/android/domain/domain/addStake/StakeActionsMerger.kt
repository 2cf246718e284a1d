/*
 * Turns one stream of user actions into one stream of resulting actions by passing the same input
 * flow to six processor methods and merging their outputs. Because the class is itself a function
 * from flow to flow, it can be used wherever such a transformer is expected. The merge collects
 * every processor's output concurrently, so the order of actions from different processors follows
 * timing rather than the order in the list.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class StakeActionsMerger(
    private val scope: CoroutineScope,
    private val processor: AddStakeActionProcessor,
)  : (Flow<Action>) -> Flow<Action> {
    override fun invoke(userActionFlow: Flow<Action>): Flow<Action> {
        // Starts eager sharing in scope; the processors below are still handed the original flow.
        userActionFlow.shareIn(scope, SharingStarted.Eagerly)
        return merge(
            processor.addStakeCryptoInitialize(userActionFlow),
            processor.addStakeFlipsterSparkInitialize(userActionFlow),
            processor.stakeInputChangedFromPercent(userActionFlow),
            processor.addStakeAmountCryptoAction(userActionFlow),
            processor.addStakeAmountFlipsterSpark(userActionFlow),
            processor.unStakeAction(userActionFlow),
        )
    }
}
