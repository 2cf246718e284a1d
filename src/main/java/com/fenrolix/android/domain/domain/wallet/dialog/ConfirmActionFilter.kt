/*
 * Narrows a source flow to conversion confirm actions: every collection collects the source again
 * and routes each value through ConfirmActionCollector.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmActionFilter(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect(ConfirmActionCollector(collector))
}
