/*
 * Holds the referral progress returned on joining as raw strings, and maps it to a
 * ReferralJoinResponse. The status text becomes an enum value, the amount and timestamps go
 * through helper extensions, and the code and link are copied unchanged.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.referral.socialReferral.ReferralJoinResponse
import com.fenrolix.android.entities.referral.socialReferral.SocialReferralProgressStatus
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class ReferralJoinDTO(
    val progress: Progress
){
    data class Progress(
        val myStatus: String,
        val earnedAmount: String,
        val boostAvailableAt: String?,
        val boostAppliedAt: String?,
        val rewardClaimRequestedAt: String?,
        val rewardDeliveryTime: String?,
        val referralCode: String?,
        val referralLinkUrl: String?
    )

    fun toVO(): ReferralJoinResponse{
        /**
         * Matches the enum constant name without regard to case, so a lowercase spelling of a
         * constant's name picks that constant. Unknown status text falls back to NOT_PARTICIPATED
         * instead of failing.
         */
        val status =  SocialReferralProgressStatus.entries.firstOrNull{ it.name.equals(progress.myStatus, ignoreCase = true)}
            ?: SocialReferralProgressStatus.NOT_PARTICIPATED
        return ReferralJoinResponse(
            myStatus = status,
            earnedAmount = progress.earnedAmount.toPrexNumber(),
            boostAvailableAt = progress.boostAvailableAt?.toInstantFromNano(),
            boostAppliedAt = progress.boostAppliedAt?.toInstantFromNano(),
            rewardClaimRequestedAt = progress.rewardClaimRequestedAt?.toInstantFromNano(),
            rewardDeliveryTime = progress.rewardDeliveryTime?.toInstantFromNano(),
            referralCode = progress.referralCode,
            referralLinkUrl = progress.referralLinkUrl
        )

    }
}
