/*
 * Exposes an Action flow as a flow of SmsSendAction. Each collect call collects the upstream once,
 * handing every item to an SmsSendActionFilter that wraps the caller's collector.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SmsSendActionFlow(
    private val upstream: Flow<Action>,
) : Flow<SmsSendAction> {
    override suspend fun collect(collector: FlowCollector<SmsSendAction>) {
        upstream.collect(SmsSendActionFilter(collector))
    }
}
