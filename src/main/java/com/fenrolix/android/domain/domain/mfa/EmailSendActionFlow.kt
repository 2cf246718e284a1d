/*
 * Exposes an Action flow as a flow of EmailSendAction only. Each collect call collects the
 * upstream once through an EmailSendActionFilter, so other actions never reach the caller.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmailSendActionFlow(
    private val upstream: Flow<Action>,
) : Flow<EmailSendAction> {
    override suspend fun collect(collector: FlowCollector<EmailSendAction>) {
        upstream.collect(EmailSendActionFilter<EmailSendAction>(collector))
    }
}
