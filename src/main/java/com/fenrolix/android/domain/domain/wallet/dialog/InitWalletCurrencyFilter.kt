/*
 * Wraps a downstream collector and forwards only values that are InitWalletCurrencyAction
 * instances, silently dropping every other emitted value.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import kotlinx.coroutines.flow.FlowCollector

class InitWalletCurrencyFilter<T> : FlowCollector<T> {
    private var collector: FlowCollector<T>

    constructor(collector: FlowCollector<T>) {
        this.collector = collector
    }

    override suspend fun emit(value: T) {
        if (value is InitWalletCurrencyAction) {
            this.collector.emit(value)
        }
    }
}
