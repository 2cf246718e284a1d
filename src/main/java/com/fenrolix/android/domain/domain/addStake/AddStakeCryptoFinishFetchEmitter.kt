/*
 * Emits the shared add-stake finish-fetch action so the crypto add-stake flow can end its loading
 * state.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits finish fetch action for AddStakeAmountCryptoAction
 */
class AddStakeCryptoFinishFetchEmitter {
    /**
     * The throwable is not read, so the same finish action goes out whether the flow failed or
     * ended normally.
     */
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable?) {
        collector.emit(AddStakeFinishFetchAction)
    }
}
