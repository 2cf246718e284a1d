/*
 * Wraps the processor's edit-init flow so its failures go to the edit-init error handler, with a
 * final catch that prints anything still thrown, including from that handler, instead of
 * rethrowing it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Builds the flow for an AddressBookEditInitAction and logs any exception left unhandled.
class AddressBookEditInitTransform(private val processor: AddressBookEditActionProcessor) {
    suspend operator fun invoke(value: Any?): Any {
        // A value that is not an AddressBookEditInitAction throws ClassCastException here, before
        // the flow is built, so neither catch below handles it.
        val action = value as Action
        val initAction = action as AddressBookEditInitAction

        return flow<Action> { AddressBookEditActionProcessorInitEditFlow(processor, initAction)(this) }.catchAndHandleThrowable { AddressBookEditActionProcessorInitEditError()(this, it) }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
