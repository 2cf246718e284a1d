/*
 * Narrows an upstream flow to ClickCloseResultShareOrDoneAction values by wrapping each collector
 * in ShareOrDoneActionCollector, which drops all other values.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream 에서 ClickCloseResultShareOrDoneAction 만 걸러내는 Flow 정의
 */
internal class ShareOrDoneActionFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ShareOrDoneActionCollector(collector))
    }
}
