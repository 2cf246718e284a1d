/*
 * Wraps an action flow so that each collector receives only EmailSendAction items, filtered
 * through TfaEmailSendCollector.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TfaEmailSendFlow<A>(
    private val upstream: Flow<Action>,
) : Flow<A> {
    override suspend fun collect(collector: FlowCollector<A>) {
        // Each collect call wraps its own collector and subscribes to upstream again, so no state
        // is shared between collectors.
        upstream.collect(
            TfaEmailSendCollector<A>(downstream = collector),
        )
    }
}
