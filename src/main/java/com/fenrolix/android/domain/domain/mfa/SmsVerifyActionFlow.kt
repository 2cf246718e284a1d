/*
 * Exposes an Action flow as a flow of SmsVerifyAction only. Each collect call collects the
 * upstream once through an SmsVerifyActionFilter, so other actions never reach the caller.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SmsVerifyActionFlow(
    private val upstream: Flow<Action>,
) : Flow<SmsVerifyAction> {
    override suspend fun collect(collector: FlowCollector<SmsVerifyAction>) {
        upstream.collect(SmsVerifyActionFilter<SmsVerifyAction>(collector))
    }
}
