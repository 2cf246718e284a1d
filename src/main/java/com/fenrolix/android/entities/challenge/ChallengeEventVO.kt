/*
 * Holds one immutable snapshot of a challenge screen's state: loading and login flags, the tab
 * list with its selected tab and per-tab red dots, data for competitions, launch airdrops,
 * missions, auction and reward-hub tasks, notification flags, and the user's profile, KYC, tier,
 * USDT wallet and points. Two values are derived from the stored fields rather than passed in: a
 * non-negative USDT balance and the visibility of the VIP-benefit tooltip. The companion's empty
 * factory builds the starting state. As a data class, later states are normally produced with
 * copy.
 */
package com.fenrolix.android.entities.challenge

import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ChallengeEventVO(
    val initialAirdropSymbol: String,
    val initialCompetitionUrl: String,
    val isLogin: Boolean,
    val isRefreshing: Boolean,
    val isEventRegisterInProgress: Boolean,
    val isInitialized: Boolean,
    val challengeTypes: List<ChallengeType>,
    val tabRedDotStatus: Map<ChallengeType, Boolean>,
    val selectedChallengeType: ChallengeType,
    val competitionsVO: TradingCompetitionsVO,
    val launchAirdropsVO: LaunchAirdropsVO,
    val launchAirdropCacheVO: LaunchAirdropCacheVO,
    val launchAirdropShareVO: LaunchAirdropShareVO,
    val missionsVO: MissionsVO,
    val missionsProgressVO: MissionsProgressVO,
    val auctionVO: AuctionVO,
    val rewardHubTasksVO: RewardHubTasksVO,
    val rewardHubNotificationVO: RewardHubNotificationVO,
    val showNotificationCenter: Boolean,
    val hasNewNotifications: Boolean,
    val hasNewAppVersion: Boolean,
    val hasNewFeature: Boolean,
    val user: UserVO,
    val userKycStatus: UserKycStatusVO,
    val userTier: UserTierVO,
    val usdtWalletVO: WalletVO,
    val userPoint: UserPointVO,
    val showUserPointTooltip: Boolean?,
    val neverShowDiscoverVIPBenefitToolTip: Boolean,
    val launchAirdropShareEnabled: Boolean,
    val pageId: String = "",
    val pageSource: String = "",
) {
    /**
     * Set once at construction from the wallet's balance excluding pending withdrawals, clamped so
     * it is never negative: -5 becomes 0, while 12 stays 12. Because it is declared in the body,
     * it is left out of equals, hashCode, toString and copy's parameters, but copy with a new
     * wallet recomputes it.
     */
    val usdtBalance = usdtWalletVO.walletBalanceExclWithdrawalPending.coerceAtLeast(PrexNumber.ZERO)

    /**
     * Recomputed on every read as the negation of the stored flag, so the empty state, where that
     * flag is true, hides the tooltip.
     */
    val showDiscoverVIPBenefitToolTip: Boolean
        get() = !neverShowDiscoverVIPBenefitToolTip

    companion object {
        /**
         * Only the user, KYC status, tier and selected tab come from the caller; each other field
         * is set to false, null, an empty collection or an empty companion instance.
         */
        fun empty(
            user: UserVO,
            userKycStatus: UserKycStatusVO,
            userTier: UserTierVO,
            selectedChallengeType: ChallengeType,
        ): ChallengeEventVO {
            // pageId and pageSource are omitted here, so they keep their constructor defaults, and
            // showUserPointTooltip is the one field set to null rather than false.
            return ChallengeEventVO(
                initialAirdropSymbol = "",
                initialCompetitionUrl = "",
                isLogin = false,
                isRefreshing = false,
                isEventRegisterInProgress = false,
                isInitialized = false,
                challengeTypes = listOf(),
                tabRedDotStatus = mapOf(),
                selectedChallengeType = selectedChallengeType,
                competitionsVO = TradingCompetitionsVO.empty(),
                launchAirdropsVO = LaunchAirdropsVO.empty(),
                launchAirdropCacheVO = LaunchAirdropCacheVO.empty,
                launchAirdropShareVO = LaunchAirdropShareVO.empty,
                missionsVO = MissionsVO.empty,
                missionsProgressVO = MissionsProgressVO.empty,
                auctionVO = AuctionVO.empty,
                rewardHubTasksVO = RewardHubTasksVO.empty,
                rewardHubNotificationVO = RewardHubNotificationVO.empty,
                showNotificationCenter = false,
                user = user,
                userKycStatus = userKycStatus,
                userTier = userTier,
                usdtWalletVO = WalletVO.empty,
                userPoint = UserPointVO.empty,
                hasNewFeature = false,
                hasNewAppVersion = false,
                hasNewNotifications = false,
                showUserPointTooltip = null,
                neverShowDiscoverVIPBenefitToolTip = true,
                launchAirdropShareEnabled = false,
            )
        }
    }
}
