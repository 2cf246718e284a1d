/*
 * Forwards only RequestWalletDepositAction values to the wrapped collector; any other value is
 * dropped without emitting.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import kotlinx.coroutines.flow.FlowCollector

internal class DepositFilterCollector<T : Any>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestWalletDepositAction) collector.emit(value)
    }
}
