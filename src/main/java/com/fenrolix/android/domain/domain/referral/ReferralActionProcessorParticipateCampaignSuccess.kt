/*
 * Completes a referral participation by calling the community repository with the campaign name
 * and referral code, then emits a success snackbar reporting what the inviter earned. Anything
 * thrown by referralParticipate escapes before any emit.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferralActionProcessor.participateCampaignSuccess(
    requestAction: ParticipateCampaign,
    collector: FlowCollector<ShowBasicSnackBarAction>
) {
    // ownerEarnedAmount goes into the message as is; a value of 5 gives "The person who invited
    // you earned 5 USDT".
    val reward = communityRepository.referralParticipate(
        campaignName = requestAction.campaignName,
        referralCode = requestAction.referralCode
    )

    val action = ShowBasicSnackBarAction(
        localStartIconType = LocalStartIconType.SUCCESS,
        message = "The person who invited you earned ${reward.ownerEarnedAmount} USDT"
    )
    collector.emit(action)
}
