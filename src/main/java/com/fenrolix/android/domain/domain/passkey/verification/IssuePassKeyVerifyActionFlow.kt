/*
 * Narrows a flow of any Action to only IssuePassKeyVerifyForMfaScopePurposeAction values, wrapping
 * each collector in IssuePassKeyVerifyActionCollector when this flow is collected.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IssuePassKeyVerifyActionFlow(
    private val upstream: Flow<Action>
) : Flow<IssuePassKeyVerifyForMfaScopePurposeAction> {
    override suspend fun collect(collector: FlowCollector<IssuePassKeyVerifyForMfaScopePurposeAction>) {
        upstream.collect(IssuePassKeyVerifyActionCollector(collector))
    }
}
