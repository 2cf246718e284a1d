/*
 * Narrows an action flow to AddressBookEditConfirmAction instances, emitting them in source order.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressBookEditConfirmFilter(
    private val source: Flow<Action>
): Flow<AddressBookEditConfirmAction> {
    override suspend fun collect(collector: FlowCollector<AddressBookEditConfirmAction>) {
        // Other action types are dropped silently; each collect call re-collects source from the
        // start.
        source.collect { if (it is AddressBookEditConfirmAction) collector.emit(it) }
    }
}
