/*
 * On each collect, routes the upstream through SmsVerifyActionCollector so the downstream receives
 * only SmsVerifyAction items.
 */
package com.fenrolix.android.domain.domain.tfa

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmsVerifyActionFilter(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SmsVerifyActionCollector(collector))
    }
}
