/*
 * Holds the referral response as plain strings and nullable sections, and converts it into a
 * SocialReferralVO for a given user. toVO maps each section only when it is present, turning
 * timestamp strings into instants and amount strings into numbers. The progress status is matched
 * by name, and every flag the VO takes is a fixed literal.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.referral.socialReferral.SocialReferralProgressStatus
import com.fenrolix.android.entities.referral.socialReferral.SocialReferralVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class ReferralDTO(
    val ongoingCampaign: OngoingCampaign?,
    val progress: Progress?,
) {
    /**
     * Required when the campaign is present: every field except the two page texts must be
     * non-null.
     */
    data class OngoingCampaign(
        val campaignId: Int,
        val campaignName: String,
        val campaignTitle: String,
        val startAt: String,
        val endAt: String,
        val finalRewardAmount: String,
        val finalRewardCurrency: String,
        val firstStepRewardAmount: String,
        val pageContent: PageContent,
    ) {
        data class PageContent(
            val mainImageUrl: String,
            val pageTitle: String,
            val pageSubtitle: String?,
            val promotionDetails: String?,
        )
    }

    /**
     * All timestamps here are optional, while the status and earned amount are always expected.
     */
    data class Progress(
        val myStatus: String,
        val earnedAmount: String,
        val boostAvailableAt: String?,
        val boostAppliedAt: String?,
        val rewardClaimRequestedAt: String?,
        val rewardDeliveryTime: String?,
        val referralCode: String?,
        val referralLinkUrl: String?,
    )

    /**
     * A missing ongoingCampaign or progress section yields null in the VO rather than a default
     * object, so callers must handle each section's absence separately.
     */
    fun toVO(userId: String): SocialReferralVO {
        /**
         * The boolean arguments are constants that do not depend on this DTO, so every converted
         * VO gets the same flag values whatever the response contains.
         */
        return SocialReferralVO(
            false,
            false,
            false,
            userId,
            ongoingCampaign?.let { dto ->
                SocialReferralVO.OngoingCampaign(
                    campaignId = dto.campaignId,
                    campaignName = dto.campaignName,
                    campaignTitle = dto.campaignTitle,
                    startAt = dto.startAt.toInstantFromNano(),
                    endAt = dto.endAt.toInstantFromNano(),
                    finalRewardAmount = dto.finalRewardAmount.toPrexNumber(),
                    finalRewardCurrency = dto.finalRewardCurrency,
                    firstStepRewardAmount = dto.firstStepRewardAmount.toPrexNumber(),
                    pageContent = SocialReferralVO.OngoingCampaign.PageContent(
                        mainImageUrl = dto.pageContent.mainImageUrl,
                        pageTitle = dto.pageContent.pageTitle,
                        pageSubtitle = dto.pageContent.pageSubtitle,
                        promotionDetails = dto.pageContent.promotionDetails
                    )
                )
            },
            progress?.let { dto ->
                SocialReferralVO.Progress(
                    // Unknown status names fall back to NOT_PARTICIPATED
                    myStatus = SocialReferralProgressStatus.entries.firstOrNull {
                        // Matching ignores case, so "not_participated" resolves to
                        // NOT_PARTICIPATED; the first enum entry whose name matches wins.
                        it.name.equals(dto.myStatus, true)
                    } ?: SocialReferralProgressStatus.NOT_PARTICIPATED,
                    earnedAmount = dto.earnedAmount.toPrexNumber(),
                    boostAvailableAt = dto.boostAvailableAt?.toInstantFromNano(),
                    boostAppliedAt = dto.boostAppliedAt?.toInstantFromNano(),
                    rewardClaimRequestedAt = dto.rewardClaimRequestedAt?.toInstantFromNano(),
                    rewardDeliveryTime = dto.rewardDeliveryTime?.toInstantFromNano(),
                    referralCode = dto.referralCode,
                    referralLinkUrl = dto.referralLinkUrl
                )
            },
            false,
            false,
            false,
            true,
            true,
            false,
        )
    }
}
