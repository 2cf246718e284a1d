/*
 * Adapts a flow of TpSl into a flow of TpSlRO, converting each item with TpSlRO.from as it is
 * collected.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import com.fenrolix.android.entities.tpsl.TpSl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TpSlRoFlow(
    private val flow: Flow<TpSl>
): Flow<TpSlRO> {
    override suspend fun collect(collector: FlowCollector<TpSlRO>) {
        flow.collect {
            collector.emit(TpSlRO.from(it))
        }
    }
}

/**
 * Only wraps the receiver; no conversion runs until the returned flow is collected.
 */
internal fun Flow<TpSl>.mapTpSlRO(): Flow<TpSlRO> = TpSlRoFlow(this)
