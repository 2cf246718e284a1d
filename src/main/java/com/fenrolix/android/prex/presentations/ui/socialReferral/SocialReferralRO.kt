/*
 * Builds a flat, display-ready state for a social referral screen from a SocialReferralVO. `from`
 * reads the campaign and progress data and derives boost and mission flags against the current
 * clock. It then picks a ReferralStatus through decideReferralStatus and maps that status to the
 * CTA's enabled state and its labels. `empty` is the loading state. Because the clock is read at
 * mapping time, the same VO can map to a different result when it is mapped again later.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import com.fenrolix.android.entities.referral.socialReferral.SocialReferralProgressStatus
import com.fenrolix.android.entities.referral.socialReferral.SocialReferralVO
import com.fenrolix.android.kotlinUtils.datetime.formatUTC
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.BasePlaceHolderRO
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Reward and earned amounts are carried twice, once as Float for numeric use and once as
 * two-decimal comma-formatted text. Each Float falls back to 0.0f when conversion returns null.
 */
data class SocialReferralRO(
    val campaignId: Int,
    val isLoading: Boolean,
    val isAwaitingCampaignJoinResponse: Boolean,
    val isAwaitingClaimRewardResponse: Boolean,
    val campaignDuration: String,
    val mainImageUrl: String,
    val pageTitle: String,
    val pageSubtitle: String?,
    val finalRewardAmount: Float,
    val finalRewardAmountStr: String,
    val firstStepRewardAmount: Float,
    val earnedAmountStr: String,
    val earnedAmount: Float,
    val promotionDetails: String,
    val isCtaEnabled: Boolean,
    val ctaLabel: String,
    val subCtaLabel: String?,
    val showCampaignJoinTooltip: Boolean,
    val shownSocialRewardWithBoostBottomSheet: Boolean,
    val referralStatus: ReferralStatus,
    val showNotificationBanner: Boolean,
    val isKycActive: Boolean,
    val missionAccomplished: Boolean,
    val missionAccomplishedWithItem: Boolean,
    val isBoostAvailable: Boolean,
    val isBoostApplied: Boolean
): BasePlaceHolderRO {
    /**
     * The placeholder tracks isLoading exactly, so it disappears as soon as a VO with isLoading
     * false is mapped.
     */
    override val showPlaceHolder: Boolean
        get() = isLoading
    companion object {
        /**
         * Initial state before any data arrives: isLoading is true so the placeholder shows.
         * finalRewardAmountStr starts as "0" while earnedAmountStr starts empty, and the CTA
         * starts enabled.
         */
        val empty = SocialReferralRO(
            campaignId = 0,
            isLoading = true,
            isAwaitingCampaignJoinResponse = false,
            isAwaitingClaimRewardResponse = false,
            campaignDuration = "",
            mainImageUrl = "",
            pageTitle = "",
            pageSubtitle = "",
            finalRewardAmount = 0.0f,
            firstStepRewardAmount = 0.0f,
            earnedAmountStr = "",
            finalRewardAmountStr = "0",
            earnedAmount = 0.0f,
            promotionDetails = "",
            isCtaEnabled = true,
            ctaLabel = "",
            subCtaLabel = null,
            showCampaignJoinTooltip = false,
            shownSocialRewardWithBoostBottomSheet = false,
            referralStatus = ReferralStatus.NOT_PARTICIPATED,
            showNotificationBanner = false,
            isKycActive = false,
            missionAccomplished = false,
            missionAccomplishedWithItem = false,
            isBoostAvailable = false,
            isBoostApplied = false
        )

        fun from(vo: SocialReferralVO): SocialReferralRO {
            val boostAvailableAt = vo.progress?.boostAvailableAt
            val boostAppliedAt = vo.progress?.boostAppliedAt
            // A missing progress or campaign defaults each amount to PrexNumber.ZERO rather than
            // null, so the comparisons below always have values.
            val earnedAmount = vo.progress?.earnedAmount ?: PrexNumber.ZERO
            val finalRewardAmount = vo.ongoingCampaign?.finalRewardAmount ?: PrexNumber.ZERO
            val firstStepRewardAmount = vo.ongoingCampaign?.firstStepRewardAmount ?: PrexNumber.ZERO
            // A boost counts as available or applied only once its timestamp is at or before now.
            // A null timestamp gives false. The clock is read separately here, on the next line
            // and inside decideReferralStatus.
            val isBoostAvailable = boostAvailableAt != null && boostAvailableAt <= Clock.System.now()
            val isBoostApplied = boostAppliedAt != null && boostAppliedAt <= Clock.System.now()
            val rewardClaimRequestedAt = vo.progress?.rewardClaimRequestedAt

            // Earned 5 against a final 10 gives false, and earned 10 against 10 gives true. With
            // no campaign and no progress, both sides are ZERO, so 0 >= 0 yields true.
            val isMissionAccomplished = earnedAmount >= finalRewardAmount
            val isMissionAccomplishedWithItem = isMissionAccomplished && isBoostApplied

            val referralStatus = decideReferralStatus(vo, isMissionAccomplished)

            return SocialReferralRO(
                campaignId = vo.ongoingCampaign?.campaignId ?: 0,
                isLoading = vo.isLoading,
                isAwaitingCampaignJoinResponse = vo.isAwaitingCampaignJoinResponse,
                isAwaitingClaimRewardResponse = vo.isAwaitingClaimRewardResponse,
                campaignDuration = formatToDuration(
                    vo.ongoingCampaign?.startAt ?: Instant.DISTANT_PAST,
                    vo.ongoingCampaign?.endAt ?: Instant.DISTANT_FUTURE
                ),
                mainImageUrl = vo.ongoingCampaign?.pageContent?.mainImageUrl ?: "",
                pageTitle = vo.ongoingCampaign?.pageContent?.pageTitle ?: "",
                pageSubtitle = vo.ongoingCampaign?.pageContent?.pageSubtitle,
                finalRewardAmount = finalRewardAmount.toFloatOrNull() ?: 0.0f,
                finalRewardAmountStr = finalRewardAmount.toString(2, useComma = true),
                firstStepRewardAmount = firstStepRewardAmount.toFloatOrNull() ?: 0.0f,
                earnedAmountStr = earnedAmount.toString(2, useComma = true),
                earnedAmount = earnedAmount.toFloatOrNull() ?: 0.0f,
                promotionDetails = vo.ongoingCampaign?.pageContent?.promotionDetails ?: "",
                isCtaEnabled = when (referralStatus) {
                    ReferralStatus.INVALID_CAMPAIGN -> true
                    ReferralStatus.NOT_PARTICIPATED -> true
                    ReferralStatus.ONGOING -> true
                    ReferralStatus.REWARD_PROGRESS -> false
                    ReferralStatus.REWARD_RECEIVED -> true
                    ReferralStatus.MISSION_ACCOMPLISHED -> true
                    ReferralStatus.FINISHED_CAMPAIGN -> true
                    ReferralStatus.FAILED -> false
                },
                ctaLabel = when (referralStatus) {
                    ReferralStatus.INVALID_CAMPAIGN -> "Failed to earn reward"
                    ReferralStatus.NOT_PARTICIPATED -> "Join the challenge"
                    ReferralStatus.ONGOING -> "Send invite to earn"
                    ReferralStatus.REWARD_PROGRESS -> "Reward on the way"
                    ReferralStatus.REWARD_RECEIVED -> "Reward received"
                    // This interpolates finalRewardAmount's default string form, not the
                    // two-decimal finalRewardAmountStr used elsewhere.
                    ReferralStatus.MISSION_ACCOMPLISHED -> "Claim ${finalRewardAmount} USDT"
                    ReferralStatus.FINISHED_CAMPAIGN -> "Failed to earn reward"
                    ReferralStatus.FAILED -> "Failed to earn reward"
                },
                subCtaLabel = if (vo.isLoading) {
                    null
                } else {
                    when (referralStatus) {
                        ReferralStatus.REWARD_PROGRESS -> {
                            rewardClaimRequestedAt?.let { "Reward requested on " + it.formatUTC("MMM d, yyyy 'at' HH:mm 'UTC'") }
                        }
                        ReferralStatus.FAILED -> "Check back soon for new promotions."
                        else -> null
                    }
                },
                showCampaignJoinTooltip = vo.showCampaignJoinTooltip && vo.progress?.myStatus == SocialReferralProgressStatus.NOT_PARTICIPATED,
                shownSocialRewardWithBoostBottomSheet = !vo.hasShownSocialRewardWithBoostBottomSheet &&
                        isMissionAccomplishedWithItem &&
                        referralStatus == ReferralStatus.MISSION_ACCOMPLISHED,
                referralStatus = referralStatus,
                showNotificationBanner = if (vo.isLoading) {
                    false
                } else {
                    (!vo.isAppNotificationAllowed || !vo.isPromotionNotificationOn) &&
                            vo.progress?.myStatus != SocialReferralProgressStatus.NOT_PARTICIPATED
                },
                isKycActive = vo.isKycActive == true,
                missionAccomplished = isMissionAccomplished,
                missionAccomplishedWithItem = isMissionAccomplishedWithItem,
                isBoostAvailable = isBoostAvailable,
                isBoostApplied = isBoostApplied
            )
        }

        /**
         * Formats a UTC date range, taking month names from the Month enum, for example MARCH
         * becomes March. March 3 to March 28 gives "March 3 - 28, " followed by the year. March 28
         * to April 5 gives "March 28 - April 5, " followed by the year. The year always comes from
         * the start. The end month is dropped whenever the month names match, even across
         * different years.
         */
        private fun formatToDuration(startAt: Instant, endAt: Instant): String {
            val startAtLocal = startAt.toLocalDateTime(TimeZone.UTC)
            val endAtLocal = endAt.toLocalDateTime(TimeZone.UTC)

            val startAtMonth = startAtLocal.month.name.lowercase().replaceFirstChar { it.uppercase() }
            val endAtMonth = endAtLocal.month.name.lowercase().replaceFirstChar { it.uppercase() }

            return buildString {
                append(startAtMonth)
                append(" ")
                append(startAtLocal.dayOfMonth)
                append(" - ")
                if (startAtMonth != endAtMonth) {
                    append(endAtMonth)
                    append(" ")
                }
                append(endAtLocal.dayOfMonth)
                append(", ")
                append(startAtLocal.year)
            }
        }

        /**
         * Picks one status in a fixed order. Invalid data is checked first, then whether the
         * campaign has ended, then the participant's progress status.
         */
        private fun decideReferralStatus(
            vo: SocialReferralVO,
            isMissionAccomplished: Boolean
        ): ReferralStatus {
            val rewardClaimRequestedAt = vo.progress?.rewardClaimRequestedAt
            val rewardDeliveryTime = vo.progress?.rewardDeliveryTime
            val ongoingCampaignEndAt = vo.ongoingCampaign?.endAt

            // Returns INVALID_CAMPAIGN once loading has finished with neither a campaign nor
            // progress. When not initialized, the same inputs still fall through to the else
            // branch below, which gives the same result.
            if (vo.isInitialized && vo.ongoingCampaign == null && vo.progress == null) {
                return ReferralStatus.INVALID_CAMPAIGN
            }

            val currentInstant = Clock.System.now()
            // A null end instant never counts as ended, so the progress branch decides.
            return if (
                ongoingCampaignEndAt?.let{ currentInstant > it } == true
            ) {
                // After the end, the result is FAILED unless the mission was accomplished and a
                // claim was requested. Only that combination yields FINISHED_CAMPAIGN.
                if (
                    (isMissionAccomplished && rewardClaimRequestedAt == null) ||
                    (!isMissionAccomplished)
                ) {
                    ReferralStatus.FAILED
                } else {
                    ReferralStatus.FINISHED_CAMPAIGN
                }
            } else {
                // Any other progress status, or a null progress, falls to INVALID_CAMPAIGN.
                when (vo.progress?.myStatus) {
                    SocialReferralProgressStatus.NOT_PARTICIPATED -> {
                        ReferralStatus.NOT_PARTICIPATED
                    }

                    // Order matters: an accomplished but unclaimed mission is MISSION_ACCOMPLISHED
                    // first. Otherwise REWARD_PROGRESS applies when accomplished with no delivery
                    // time, or while a delivery time is still ahead, even if not accomplished.
                    SocialReferralProgressStatus.ONGOING -> when {
                        // Example: accomplished, claim requested and delivery time already passed.
                        // The first case fails because a claim exists, and the second fails
                        // because a delivery time exists and is not ahead, so the result is
                        // ONGOING.
                        isMissionAccomplished && rewardClaimRequestedAt == null -> ReferralStatus.MISSION_ACCOMPLISHED
                        (isMissionAccomplished && rewardDeliveryTime == null) ||
                        (rewardDeliveryTime != null && rewardDeliveryTime > currentInstant) -> {
                            ReferralStatus.REWARD_PROGRESS
                        }
                        else -> ReferralStatus.ONGOING
                    }

                    // REWARD_RECEIVED passes through directly, whatever the amounts and timestamps
                    // are.
                    SocialReferralProgressStatus.REWARD_RECEIVED -> {
                        ReferralStatus.REWARD_RECEIVED
                    }

                    else -> ReferralStatus.INVALID_CAMPAIGN
                }
            }
        }
    }
}
