/*
 * Downstream wrapper that forwards only EnterAddressBookSettingAction values.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes on only EnterAddressBookSettingAction values
 */
internal class EnterAddressBookSettingFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, including null, is dropped silently, and forwarded values keep their
        // order.
        value.takeIf { it is EnterAddressBookSettingAction }?.let { collector.emit(value) }
    }
}
