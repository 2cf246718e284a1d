/*
 * Exposes an upstream flow so that each collection yields only RequestTranslationAction values,
 * filtered through a new TranslationActionCollector.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TranslationActionFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TranslationActionCollector(collector))
    }
}
