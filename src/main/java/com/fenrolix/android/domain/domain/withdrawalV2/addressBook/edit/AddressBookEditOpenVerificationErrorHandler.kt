/*
 * Prints a throwable together with the action this handler was built for; the collector is never
 * used, so nothing is emitted after a failure.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class AddressBookEditOpenVerificationErrorHandler(private val action: Action) {
    suspend operator fun invoke(collector: FlowCollector<in Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
