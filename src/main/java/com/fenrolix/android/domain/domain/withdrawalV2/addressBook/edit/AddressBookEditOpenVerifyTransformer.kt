/*
 * Turns an open-verification action into a flow of follow-up actions, letting the processor emit
 * into it and map HTTP failures to actions.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AddressBookEditOpenVerifyTransformer(
    private val processor: AddressBookEditActionProcessor
) {
    fun transform(action: Action): Flow<Action> {
        // The cast runs before the flow is built, so a wrong action type throws from transform
        // itself, outside both catch stages.
        val openVerifyAction = action as AddressBookEditOpenVerificationAction
        // Any exception not handled by catchHttpError reaches the final catch, which prints it and
        // ends the flow without rethrowing.
        return with(processor) {
            flow<Action> {
                // Passing the builder's collector as flow lets openVerifyFlow emit straight into
                // the returned flow.
                openVerifyFlow(
                    action = openVerifyAction,
                    flow = this
                )
            }.catchHttpError(
            errorHandler = {
                handleOpenVerifyError(this, it)
            }
        ) }.catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
    }
}
