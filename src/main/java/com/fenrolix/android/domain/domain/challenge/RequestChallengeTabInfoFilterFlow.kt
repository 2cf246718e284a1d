/*
 * Filters an upstream flow lazily: each collect wraps the caller's collector in the matching
 * filter collector, so only RequestChallengeTabInfoAction values reach it.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestChallengeTabInfoFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    /**
     * Each call starts its own collection of the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            RequestChallengeTabInfoFilterCollector(collector = collector)
        )
    }
}
