/*
 * Filters a Redux action stream down to CheckRefereeSignInAction values, re-emitting each match in
 * upstream order and silently dropping every other action.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [CheckRefereeSignInAction] 을 통과시키는 Flow operator.
 */
public class CheckRefereeSignInFlow(
    private val upstream: Flow<Action>,
) : Flow<CheckRefereeSignInAction> {
    override suspend fun collect(collector: FlowCollector<CheckRefereeSignInAction>) {
        // Each call to collect starts a fresh collection of the upstream.
        upstream.collect { action ->
            if (action is CheckRefereeSignInAction) {
                collector.emit(action)
            }
        }
    }
}
