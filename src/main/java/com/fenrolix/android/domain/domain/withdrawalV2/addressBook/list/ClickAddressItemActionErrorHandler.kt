/*
 * Error handler for the address-item click action; it uses neither the collector nor the
 * throwable, so a failure there produces no follow-up action.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ClickAddressItemActionErrorHandler : suspend (FlowCollector<Action>, Throwable) ->Unit {

override suspend operator fun invoke(
collector: FlowCollector<Action>,
cause: Throwable
) {
    // Errors are swallowed; nothing is emitted.
}
}
