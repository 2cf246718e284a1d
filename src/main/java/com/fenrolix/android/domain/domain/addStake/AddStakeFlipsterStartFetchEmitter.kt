/*
 * Emits the shared add-stake start-fetch action when a Sparks add-stake request begins.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits start fetch action for AddStakeAmountFlipsterSparkAction
 */
class AddStakeFlipsterStartFetchEmitter {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        collector.emit(AddStakeStartFetchAction)
    }
}
