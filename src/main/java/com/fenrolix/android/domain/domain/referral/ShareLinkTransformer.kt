/*
 * Turns a ReferralShareLinkAction into a flow that calls sendShareLinkEvent. Unlike the
 * claim-reward and participate-campaign transformers, it has no catchHttpError step, so every
 * exception from that call goes to ShareLinkUncaughtExceptionHandler.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ShareLinkTransformer(private val deps: ReferralActionProcessor) :
    suspend (Action) -> Flow<Action?> {
    override suspend fun invoke(action: Action): Flow<Action?> {
        action as ReferralShareLinkAction
        return flow<Action?> {
            deps.sendShareLinkEvent(action)
        }.catch(ShareLinkUncaughtExceptionHandler(action))
    }
}
