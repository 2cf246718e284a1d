/*
 * Holds a referral reward claim reply and maps it to ReferralClaimRewardResponse, converting the
 * delivery time string through toInstantFromNano.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.referral.socialReferral.ReferralClaimRewardResponse
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano

data class ReferralClaimRewardDTO(
    val rewardWaitingDays:Int,
    val rewardDeliveryTime:String,
){
    fun toVO() = ReferralClaimRewardResponse(
        rewardWaitingDays = this.rewardWaitingDays,
        rewardDeliveryTime = this.rewardDeliveryTime.toInstantFromNano(),
    )
}
