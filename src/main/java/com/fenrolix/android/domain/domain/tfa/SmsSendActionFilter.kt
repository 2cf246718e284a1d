/*
 * On each collect, routes the upstream through SmsSendActionCollector so the downstream receives
 * only SmsSendAction items.
 */
package com.fenrolix.android.domain.domain.tfa

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmsSendActionFilter(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            SmsSendActionCollector(collector)
        )
    }
}
