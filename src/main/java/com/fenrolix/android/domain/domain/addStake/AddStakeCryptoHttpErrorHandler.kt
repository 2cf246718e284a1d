/*
 * Sends an HTTP failure from a crypto add-stake request to the shared processor's error handling.
 * It passes along the action's maximum stakable amount and its currency name, so the handling can
 * build its result from them.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles HttpResponseException for AddStakeAmountCryptoAction
 */
class AddStakeCryptoHttpErrorHandler(
    private val processor: AddStakeActionProcessor,
    private val action: AddStakeAmountCryptoAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        // The receiver block is needed because handleAddStakeError is an extension on
        // FlowCollector that is declared inside the processor.
        with(processor) { collector.handleAddStakeError(
            action.maxStakableAmount,
            action.currencyName,
            e
        ) }
    }
}
