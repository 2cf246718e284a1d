/*
 * Wraps a flow so that each collection of it receives only its RequestCreatePostAction values,
 * filtered through CreatePostFilterCollector.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreatePostFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(CreatePostFilterCollector(collector))
    }
}
