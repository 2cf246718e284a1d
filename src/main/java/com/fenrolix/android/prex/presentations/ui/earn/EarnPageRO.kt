/*
 * Builds the immutable render state of the Earn page from an EarnVO, either as a full state or as
 * a loading placeholder. The companion Factory overrides three hooks of BasePlaceHolderRO.Factory:
 * isNeedToShowPlaceHolder decides whether the data is ready, createRO derives every flag from the
 * loaded data, and placeholderRO copies a fixed default that keeps only tier status and login
 * state.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.widget.RewardHubAppBarActionRO

@Stable
data class EarnPageRO(override val showPlaceHolder: Boolean,
                      val userTierStatus: UserTierStatus,
                      val showAppbarDot: Boolean,
                      val showNotificationCenter: Boolean,
                      val rewardHubAppBarActionRO: RewardHubAppBarActionRO,
                      val showNewNotificationBadge: Boolean,
                      val isLogin: Boolean,
                      val showLoginPage: Boolean,
                      val showStakeTab: Boolean,
                      val selectedTab: EarnTabType,
                      val earnTabRedDotStatus: Map<EarnTabType, Boolean>,
                      val selectedEarnStakeTab: EarnStakeTab,
                      val showStakeTabReddot: Boolean,
                      val showDiscoverVIPBenefitToolTip: Boolean,
                      val showSparkLaunchPoolJoinBottomSheet: Boolean
                      ) : BasePlaceHolderRO {
    /**
     * Named companion, so callers reach the factory through EarnPageRO itself.
     */
    companion object Factory : BasePlaceHolderRO.Factory<EarnVO, EarnPageRO>() {
        override fun EarnVO.createRO(): EarnPageRO {
            // Built once so the same action object is stored in the state and also used to gate
            // the VIP tooltip below.
            val rewardHubAppBarActionRO = RewardHubAppBarActionRO.from(rewardHubTasksVO, rewardHubNotificationVO)
            // The app bar dot shows if any of the three conditions is true, and the notification
            // center also needs a logged-in user. The VIP tooltip is dropped whenever the reward
            // hub has task text, so showDiscoverVIPBenefitToolTip true with rewardHubTaskText "x"
            // gives false. The join sheet needs an activated launch pool that has not been shown
            // yet.
            return EarnPageRO(
                showPlaceHolder = isNeedToShowPlaceHolder(),
                userTierStatus = userTier.status,
                showAppbarDot = hasNewAppVersion || hasNewFeature || userKycStatus.isGracePeriod,
                showNotificationCenter = showNotificationCenter && isLogin,
                rewardHubAppBarActionRO = rewardHubAppBarActionRO,
                showNewNotificationBadge = hasNewNotification,
                isLogin = isLogin,
                showLoginPage = showLoginPage,
                showStakeTab = showStakeTab,
                selectedTab = selectedTab,
                earnTabRedDotStatus = earnTabRedDotStatus,
                selectedEarnStakeTab = selectedEarnStakeTab,
                showStakeTabReddot = showStakeTabReddot,
                showDiscoverVIPBenefitToolTip = showDiscoverVIPBenefitToolTip && rewardHubAppBarActionRO.rewardHubTaskText == null,
                showSparkLaunchPoolJoinBottomSheet = stakeOverviewVO.sparkLaunchPool.isActivatedSparkLaunchpoolExist() && !isSparkLaunchPoolJoinBottomSheetShown
            )
        }

        /**
         * Tier and login come from the live data so the app bar reflects them while loading.
         */
        override fun EarnVO.placeholderRO(): EarnPageRO {
            return defaultPlaceHolderRO.copy(
                userTierStatus = userTier.status,
                isLogin = isLogin
            )
        }

        /**
         * Any one missing piece forces the placeholder: both loaded flags true with an empty
         * challenge tab still gives true.
         */
        override fun EarnVO.isNeedToShowPlaceHolder(): Boolean {
            return !isEarnLoaded || !isLaunchPoolLoaded || challengeTabVO.isEmpty
        }

        /**
         * Set up when the companion initializes, before any factory method can run, so declaring
         * it below them is fine.
         */
        private val defaultPlaceHolderRO = EarnPageRO(
            showPlaceHolder = true,
            userTierStatus = UserTierStatus.TIER_STATUS_BASIC,
            showAppbarDot = false,
            showNotificationCenter = false,
            rewardHubAppBarActionRO = RewardHubAppBarActionRO.empty,
            showNewNotificationBadge = false,
            isLogin = false,
            showLoginPage = false,
            showStakeTab = false,
            selectedTab = EarnTabType.Earn,
            earnTabRedDotStatus = mapOf(),
            selectedEarnStakeTab = EarnStakeTab.EARN,
            showStakeTabReddot = false,
            showDiscoverVIPBenefitToolTip = false,
            showSparkLaunchPoolJoinBottomSheet = false
        )
    }   // Factory end

}
