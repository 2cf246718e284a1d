/*
 * Wraps an upstream flow so that collecting it sends each value through ClickMissionCollector,
 * which lets only click mission actions reach downstream.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickMissionFlow(private val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ClickMissionCollector<Any?>(collector))
    }
}
