/*
 * Sends an HTTP failure from a Sparks add-stake request to the shared processor's error handling,
 * in the same way as the crypto handler.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles HttpResponseException for AddStakeAmountFlipsterSparkAction
 */
class AddStakeFlipsterSparkErrorHandler(
    private val processor: AddStakeActionProcessor,
    private val action: AddStakeAmountFlipsterSparkAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        // The currency name is always the fixed text "Sparks", not a value read from the action.
        with(processor) { collector.handleAddStakeError(
            action.maxStakableAmount,
            "Sparks",
            e
        ) }
    }
}
