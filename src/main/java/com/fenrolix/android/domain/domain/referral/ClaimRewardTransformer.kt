/*
 * Turns a ClaimRewardAction into a cold flow of result actions. ClaimRewardFlowBlock emits results
 * into the flow. Errors routed through catchHttpError go to ClaimRewardFailureBlock, and any other
 * exception is logged by ClaimRewardUncaughtExceptionHandler.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClaimRewardTransformer(private val deps: ReferralActionProcessor) :
    suspend (Action) -> Flow<Action?> {
    override suspend fun invoke(action: Action): Flow<Action?> {
        // Any other action type throws here, before the flow exists, so the flow's handlers never
        // see that exception.
        action as ClaimRewardAction
        return with(deps) {
            flow<Action> {
                with(ClaimRewardFlowBlock(deps, action)) { this@flow.invoke() }
            }.catchHttpError { e -> val collector = this; with(ClaimRewardFailureBlock(deps, action)) { collector.invoke(e) } }
        }.catch(ClaimRewardUncaughtExceptionHandler(action))
    }
}
