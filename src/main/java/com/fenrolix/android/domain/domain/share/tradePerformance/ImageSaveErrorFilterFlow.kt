/*
 * Wraps an upstream flow so that each collector receives only image save error actions.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ImageSaveErrorFilterFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each call to `collect` builds a new filter around its own collector and re-collects the
        // upstream.
        upstream.collect(ImageSaveErrorFilter(collector))
    }
}
