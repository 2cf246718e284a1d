/*
 * Reward hub action pairing a user id with a KYC status value, both required.
 */
package com.fenrolix.android.domain.domain.rewardHub

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

data class InitiateRewardHubRedDotClickedTimeAction(
    val userId: Long,
    val userKycStatus: UserKycStatusVO,
) : RewardHubAction()
