/*
 * Turns a ParticipateCampaign action into a flow. participateCampaignSuccess emits results into
 * it, errors passed through catchHttpError go to participateCampaignFailure, and any remaining
 * exception is logged and swallowed.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ParticipateCampaignTransformer(private val deps: ReferralActionProcessor) :
    suspend (Action) -> Flow<Action?> {
    override suspend fun invoke(action: Action): Flow<Action?> {
        // A different action type throws here, outside the flow's catch handlers.
        action as ParticipateCampaign
        return with(deps) {
            flow<Action> {
                deps.participateCampaignSuccess(action, this)
            }.catchHttpError { deps.participateCampaignFailure(action, this, it) }
        }.catch(ParticipateCampaignUncaughtExceptionHandler(action))
    }
}
