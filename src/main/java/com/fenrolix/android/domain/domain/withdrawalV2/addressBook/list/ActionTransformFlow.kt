/*
 * Wraps an upstream flow so that each collector receives only AddressBookListInitAction values,
 * filtered through ActionTransformCollector.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionTransformFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ActionTransformCollector(collector))
    }
}
