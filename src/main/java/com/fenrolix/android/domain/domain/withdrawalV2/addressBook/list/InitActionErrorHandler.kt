/*
 * Error handler for the init action; it ignores both the collector and the throwable, so a failure
 * produces no action.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class InitActionErrorHandler: suspend (FlowCollector<Action>, Throwable) -> Unit {
override suspend fun invoke(collector: FlowCollector<Action>, cause: Throwable) {
    // Errors are swallowed; nothing is emitted.
}
}
