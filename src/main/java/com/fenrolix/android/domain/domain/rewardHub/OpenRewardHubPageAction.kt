/*
 * Reward hub action for opening the page, with landing source, user id, referral flag,
 * first-deposit time and optional tooltip details.
 */
package com.fenrolix.android.domain.domain.rewardHub

import kotlinx.datetime.Instant

/**
 * Only from, userId, isReferralSignUp and firstDepositAt lack defaults, so callers must pass them,
 * though firstDepositAt may be null.
 */
data class OpenRewardHubPageAction(
    val from: RewardHubLandingFrom,
    val includeRedDot: Boolean = false,
    val clickedRewardHubNotiTooltipText: String? = null,
    val userId: Long,
    val isReferralSignUp: Boolean,
    val firstDepositAt: Instant?,
    val tooltipIsGradient: Boolean = false,
) : RewardHubAction()
