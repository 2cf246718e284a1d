package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only EnterAddressBookSettingAction values of its source
 */
internal class EnterAddressBookSettingFilterFlow<T>(
    private val source: Flow<T>
) : Flow<T> {
    /**
     * Filters lazily: nothing is read from the source until this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(
            collector = EnterAddressBookSettingFilterCollector(collector = collector)
        )
    }
}
