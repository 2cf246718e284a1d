/*
 * Wraps a source flow so that collecting it passes on only SetAddressBookEditCurrencyAction
 * values, via EditCurrencyFilterCollector.
 */
package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditCurrencyFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(EditCurrencyFilterCollector<Any?>(collector))
    }
}
