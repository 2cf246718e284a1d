/*
 * Emits the shared add-stake finish-fetch action so the Sparks add-stake flow can end its loading
 * state.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits finish fetch action for AddStakeAmountFlipsterSparkAction
 */
class AddStakeFlipsterFinishFetchEmitter {
    /**
     * The throwable is not read, so the finish action is emitted on success and on failure alike.
     */
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable?) {
        collector.emit(AddStakeFinishFetchAction)
    }
}
