/*
 * Gives a suspendable error callback that receives the downstream action collector and the thrown
 * error, so callers can pass both in.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class AddressBookSettingErrorHandler() {

    // Errors are swallowed without emitting anything.
    suspend operator fun invoke(
        collector: FlowCollector<in Action>,
        e: Throwable,
    ) {
    }
}
