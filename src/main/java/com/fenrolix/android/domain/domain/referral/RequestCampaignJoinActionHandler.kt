/*
 * Runs requestJoinCampaignAction as a cold flow for one join request; errors caught by
 * catchHttpError emit a join-campaign failure, and a final catch logs anything else.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RequestCampaignJoinActionHandler(
    private val processor: ReferralActionProcessor,
) {
    fun handle(action: Action): Flow<Action> {
        // Callers must pass a RequestCampaignJoinAction, otherwise this cast throws.
        val action = action as RequestCampaignJoinAction
        return with(processor) {
            // The flow's own collector is passed in, so the processor emits result actions
            // directly into it.
            flow<Action> { processor.requestJoinCampaignAction(action, this) }
                .catchHttpError { error ->
                    emitJoinCampaignFailure(processor = processor, requestAction = action, e = error)
                }
        }.catch(UncaughtExceptionLogger(action)::handle)
    }


}
