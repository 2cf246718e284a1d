/*
 * Turns a ChallengeEventVO into the state object that the challenge home screen renders. The
 * companion Factory has three hooks: a check for whether the VO is still uninitialized, a
 * placeholder built from the shared default, and a full build. The full build derives display
 * flags from the VO, such as the app-bar dot, point visibility and tooltip gating. The tab and
 * tab-content parts are built by the VO's own tabRO() and tabContentRO() helpers.
 */
package com.fenrolix.challenge.presentation.home

import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.challenge.ChallengeEventVO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.widget.RewardHubAppBarActionRO

data class ChallengeHomeRO(
    override val showPlaceHolder: Boolean,
    val isLogin: Boolean,
    val userTierStatus: UserTierStatus,
    val showAppbarDot: Boolean,
    val showNotificationCenter: Boolean,
    val rewardHubAppBarActionRO: RewardHubAppBarActionRO,
    val showNewNotificationBadge: Boolean,
    val userPoint: String,
    val showUserPoint: Boolean,
    val showUserPointTooltip: Boolean,
    val showDiscoverVIPBenefitToolTip: Boolean,
    val showProgress: Boolean,
    val inRefreshing: Boolean,
    val tabRO: TabRO,
    val tabContentRO: TabContentRO,
): BasePlaceHolderRO {
    companion object Factory: BasePlaceHolderRO.Factory<ChallengeEventVO, ChallengeHomeRO>() {
        /**
         * True while the VO has not finished initializing, so any VO whose isInitialized is false
         * counts as needing a placeholder.
         */
        override fun ChallengeEventVO.isNeedToShowPlaceHolder(): Boolean = !isInitialized

        /**
         * Keeps every placeholder default but carries over the real tier status, so tier-dependent
         * styling is right even before data loads.
         */
        override fun ChallengeEventVO.placeholderRO(): ChallengeHomeRO = DefaultPlaceholderRO.copy(
            userTierStatus = userTier.status
        )

        /**
         * The reward-hub action is built first because the VIP tooltip flag below depends on its
         * rewardHubTaskText.
         */
        override fun ChallengeEventVO.createRO(): ChallengeHomeRO {
            val rewardHubAppBarActionRO = RewardHubAppBarActionRO.from(
                tasks = rewardHubTasksVO,
                notification = rewardHubNotificationVO
            )
            // The app-bar dot shows if any of a new app version, a new feature or a KYC grace
            // period holds. Points are shown only when logged in. A null showUserPointTooltip
            // becomes false. The VIP tooltip is hidden whenever a reward-hub task text is present,
            // so the two never show together.
            return ChallengeHomeRO(
                showPlaceHolder = false,
                isLogin = isLogin,
                userTierStatus = userTier.status,
                showAppbarDot = hasNewAppVersion || hasNewFeature || userKycStatus.isGracePeriod,
                showNotificationCenter = showNotificationCenter,
                showNewNotificationBadge = hasNewNotifications,
                userPoint = userPoint.displayedPoints,
                showUserPoint = isLogin,
                showUserPointTooltip = showUserPointTooltip ?: false,
                showDiscoverVIPBenefitToolTip = showDiscoverVIPBenefitToolTip && rewardHubAppBarActionRO.rewardHubTaskText == null,
                showProgress = isEventRegisterInProgress,
                inRefreshing = isRefreshing,
                tabRO = this.tabRO(),
                tabContentRO = this.tabContentRO(),
                rewardHubAppBarActionRO = rewardHubAppBarActionRO,
            )
        }
    }
}
