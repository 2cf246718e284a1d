/*
 * Each time this flow is collected, it collects the upstream once and forwards each
 * AddressBookEditOpenVerificationAction unchanged and in upstream order; a null value is skipped.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused")
class AddressBookEditOpenVerificationFilter(private val upstream: Flow<Any?>) : Flow<Any?>  {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Pass on only AddressBookEditOpenVerificationAction; everything else is dropped.
                if (value !is AddressBookEditOpenVerificationAction) return
                // The emit runs in the upstream's coroutine, so a slow downstream collector
                // suspends the upstream.
                collector.emit(value)
            }
        })
    }
}
