/*
 * Maps each referral action to the next ReferralState: requests move to a waiting state, successes
 * to a state holding the returned data, failures to a failed state, and clear or init back to the
 * initial state. Each matched branch builds the new state from the action alone, ignoring the
 * previous state.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class ReferralReducer: Reducer<ReferralState> {
    override fun reduce(state: ReferralState, action: Action): ReferralState {
        // Non-referral actions return the same state instance, so any dispatched action can safely
        // pass through here.
        if (action !is ReferralAction) return state
        return when (action) {
            is ReferralClearAction, is ReferralInitAction -> {
                ReferralInitState
            }

            is ReferralReadyAction -> {
                // Arguments are positional, so their order has to follow ReferralReadyState's
                // parameters.
                ReferralReadyState(
                    action.referralPageUrl,
                    action.referralCode,
                    action.referralShareUrl,
                    action.referralCopyUrl,
                )
            }

            is RequestSocialReferralCampaignAction -> {
                // Only the campaign name is kept; the action's userId is not stored.
                WaitingSocialReferralResponseState(
                    action.campaignName
                )
            }

            is RequestCampaignJoinAction -> {
                WaitingCampaignJoinResponseState
            }

            is RequestSocialReferralCampaignSuccessAction -> {
                RequestSocialReferralCampaignSuccessState(socialReferralVO = action.socialReferralVO)
            }

            is RequestCampaignJoinFailedAction -> {
                RequestCampaignJoinFailedState
            }

            is ClaimRewardAction -> {
                WaitingClaimRewardResponseState
            }
            is ClaimRewardSuccessAction -> {
                ClaimRewardSuccessState(action.rewardWaitingDays)
            }
            is ClaimRewardFailedAction -> {
                ClaimRewardFailedState
            }

            else -> state
        }
    }
}
