/*
 * Prints uncaught errors from the allow-delete action to standard output.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error logger for AllowDeleteAddressAction
 */
internal class AllowDeleteAddressErrorLogger(
    private val action: Action
) {
    /**
     * Emits nothing to collector, so the caught flow ends after the message.
     */
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
