/*
 * Wraps the processor's add-init flow so its failures go to the add-init error handler, with a
 * final catch that prints anything still thrown, including from that handler, instead of
 * rethrowing it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Builds the flow for an AddressBookAddInitAction and logs any exception left unhandled.
class AddressBookAddInitTransform(private val processor: AddressBookEditActionProcessor) {
    suspend operator fun invoke(value: Any?): Any {
        // A value that is not an AddressBookAddInitAction throws ClassCastException here, before
        // the flow is built, so neither catch below handles it.
        val action = value as Action
        val initAction = action as AddressBookAddInitAction

        return flow<Action> { AddressBookEditActionProcessorInitAddFlow(processor, initAction)(this) }.catchAndHandleThrowable { AddressBookEditActionProcessorInitAddError()(this, it) }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
