/*
 * Forwards each PrexNumber to the wrapped collector unless its isZero() check is true, so zero
 * values never reach it.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.FlowCollector

internal class FirstDataFilterCollector(
    private val collector: FlowCollector<PrexNumber>,
) : FlowCollector<PrexNumber> {
    override suspend fun emit(value: PrexNumber) {
        if (!value.isZero()) {
            collector.emit(value)
        }
    }
}
