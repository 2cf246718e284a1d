/*
 * Builds the output flow for one AllowDeleteAddressAction, which runs its work and sends failures
 * first to a handler and then to a logger.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Transformer for AllowDeleteAddressAction
 */
internal class AllowDeleteAddressActionTransformer(
    private val processor: AddressBookListActionProcessor
) {
    /**
     * The cast runs as soon as invoke is called, so any other action type throws before a flow
     * exists. An exception that reaches catch is logged, and the flow then completes.
     */
    operator fun invoke(action: Action): Flow<Action> = action.let { it as AllowDeleteAddressAction }.let { actionType ->
        flow<Action> { allowDeleteAddressFlow(processor, actionType) }
            .catchAndHandleThrowable(allowDeleteAddressHandler())
            .catch { AllowDeleteAddressErrorLogger(action = action).invoke(this, it) }
    }
}
