/*
 * Turns one action into a flow that runs the social referral campaign request through the
 * processor's emitSocialReferralCampaign when collected. The action is cast to
 * RequestSocialReferralCampaignAction, so any other action throws inside the flow; the outer catch
 * prints it and the flow ends without emitting.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ReferralRequestSocialTransformer(private val processor: ReferralActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            flow<Action> { emitSocialReferralCampaign(processor, action as RequestSocialReferralCampaignAction) }
                .catchHttpError { }
        }
            .catch { reason -> println("[Redux] Uncaught exception: $reason while processing $action") }
    }
}
