/*
 * Presents an upstream flow narrowed to ShowErrorDebugMsgAction values, applying the filter afresh
 * each time it is collected.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowErrorDebugMsgFlowTransform(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ShowErrorDebugMsgFilter(collector))
    }
}
