package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.FlowCollector

// Passes only init actions on to the downstream collector.
class ActionTransformCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value is silently dropped, whatever T is.
        if (value !is AddressBookListInitAction) return
        downstream.emit(value)
    }
}
