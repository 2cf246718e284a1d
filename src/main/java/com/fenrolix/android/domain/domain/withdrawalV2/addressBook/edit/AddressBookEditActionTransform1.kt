/*
 * Wraps an upstream flow so that each value it emits is passed to an
 * AddressBookEditActionTransform1Collector built around the downstream collector; nothing runs
 * until collect is called.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused")
class AddressBookEditActionTransform1(private val upstream: Flow<Any?>) : Flow<Any?>  {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AddressBookEditActionTransform1Collector(collector))
    }
}
