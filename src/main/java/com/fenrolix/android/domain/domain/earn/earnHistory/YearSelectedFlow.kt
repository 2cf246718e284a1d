/*
 * Wraps an upstream flow so its collectors receive only YearSelectedAction values;
 * YearSelectedFilter discards everything else.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YearSelectedFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(YearSelectedFilter(collector))
    }
}
