/*
 * Fans one action stream out to the referral processor's handlers and merges what they produce
 * back into a single action stream. The class is itself a function from Flow<Action> to
 * Flow<Action>, so it can be passed wherever such a transformer is expected.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class ReferralActionsMerger(
    private val scope: CoroutineScope,
    private val processor: ReferralActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // Eagerly shares the upstream in scope; the transformers still receive the original flow.
        flow.shareIn(scope, SharingStarted.Eagerly)
        // Each of the twelve handlers is given the same upstream; merge collects their flows
        // concurrently and emits actions in arrival order, so no ordering between handlers is
        // kept.
        return listOf(
            processor.init(flow),
            processor.shareLink(flow),
            processor.shareTargetSelected(flow),
            processor.copyLink(flow),
            processor.checkRefereeSignInAction(flow),
            processor.referrerFirstTradeComplete(flow),
            processor.shareText(flow),
            processor.shareTextV2(flow),
            processor.requestSocialReferral(flow),
            processor.requestJoinCampaign(flow),
            processor.claimReward(flow),
            processor.participateCampaign(flow)
        ).merge()
    }
}
