/*
 * Turns a confirm action into a flow of follow-up actions by delegating emission and HTTP error
 * handling to the processor.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AddressBookEditConfirmTransformer(
    private val processor: AddressBookEditActionProcessor
) {
    fun transform(action: Action): Flow<Action> {
        // The cast runs before the flow is built, so a non-confirm action throws here and is not
        // caught below.
        val confirmAction = action as AddressBookEditConfirmAction
        // with(processor) brings the processor's extension members into scope; any exception
        // besides those caught by catchHttpError is printed and ends the flow quietly.
        return with(processor) {
            flow<Action> {
                emitConfirmAction(
                    action = confirmAction,
                    processor = processor
                )
            }.catchHttpError(
            errorHandler = {
                handleConfirmActionError(processor, it)
            }
        ) }.catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
    }
}
