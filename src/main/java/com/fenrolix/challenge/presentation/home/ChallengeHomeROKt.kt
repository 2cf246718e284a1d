/*
 * Holds the shared placeholder state for the challenge home screen, with everything hidden or
 * empty and the basic tier.
 */
package com.fenrolix.challenge.presentation.home

import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.core.widget.RewardHubAppBarActionRO

/**
 * Used as the base that placeholderRO() copies with the real tier. Points are an empty string, and
 * the tab parts use their empty values.
 */
internal val DefaultPlaceholderRO =
    ChallengeHomeRO(
        showPlaceHolder = true,
        isLogin = false,
        userTierStatus = UserTierStatus.TIER_STATUS_BASIC,
        showAppbarDot = false,
        showNotificationCenter = false,
        showNewNotificationBadge = false,
        userPoint = "",
        showUserPoint = false,
        showUserPointTooltip = false,
        showDiscoverVIPBenefitToolTip = false,
        showProgress = false,
        inRefreshing = false,
        tabRO = TabRO.empty,
        tabContentRO = TabContentRO.empty,
        rewardHubAppBarActionRO = RewardHubAppBarActionRO.empty,
    )
