/*
 * Narrows an upstream flow to PendingTpSlSettingClickAction values by collecting through a new
 * TpSlSettingFilterCollector each time.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TpSlSettingFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(TpSlSettingFilterCollector(collector))
    }
}
