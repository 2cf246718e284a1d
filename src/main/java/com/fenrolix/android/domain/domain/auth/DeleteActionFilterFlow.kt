/*
 * Wraps an upstream flow so that each collection runs through DeleteActionFilterCollector, which
 * lets only delete-auth actions through.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteActionFilterFlow internal constructor(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(DeleteActionFilterCollector(collector))
    }
}
