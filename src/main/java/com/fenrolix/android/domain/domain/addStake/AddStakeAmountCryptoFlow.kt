/*
 * Narrows an Action flow to AddStakeAmountCryptoAction by running the upstream through
 * AddStakeAmountCryptoFilter, so each collect call starts a fresh collection of the upstream.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddStakeAmountCryptoFlow(
    private val upstream: Flow<Action>
) : Flow<AddStakeAmountCryptoAction> {
    override suspend fun collect(collector: FlowCollector<AddStakeAmountCryptoAction>) {
        upstream.collect(AddStakeAmountCryptoFilter<Action>(collector))
    }
}
