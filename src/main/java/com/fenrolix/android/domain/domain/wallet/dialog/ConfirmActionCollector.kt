/*
 * Passes a value on to the wrapped collector only when it is a
 * RequestWalletConversionConfirmAction, and silently drops every other value, including null.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmActionCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is RequestWalletConversionConfirmAction) {
            collector.emit(value)
        }
    }
}
