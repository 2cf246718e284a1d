/*
 * Runs the edit-init collector inside a fresh coroutineScope, so this call suspends until every
 * coroutine the collector starts in that scope finishes.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddressBookEditActionProcessor.initEditActionFlow(collector: FlowCollector<Action>, action: AddressBookEditInitAction) = coroutineScope {
    AddressBookEditActionProcessorInitEditCollector(this@initEditActionFlow, action, collector)(this)
}
