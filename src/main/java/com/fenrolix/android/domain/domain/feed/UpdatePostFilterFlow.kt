/*
 * Wraps a flow so that each collection of it receives only its RequestUpdatePostAction values,
 * filtered through UpdatePostFilterCollector.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePostFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(UpdatePostFilterCollector(collector))
    }
}
