/*
 * Holds the whole state of the Earn screen as one immutable value: loading flags, wallet,
 * instrument and currency maps, user, tier and KYC data, tab choices, tooltip and bottom-sheet
 * content, and banner data. The getters below derive banner text, image banners and per-tab red
 * dots from the stored fields each time they are read, so they follow every copy without separate
 * updates. The companion `empty` value is the starting state, and the data-class copy produces
 * each changed state.
 */
package com.fenrolix.android.entities.earn

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO
import com.fenrolix.android.entities.earn.stakeOverview.StakeOverviewVO
import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.entities.etc.ImageBannerVO
import com.fenrolix.android.entities.etc.InlineBannerVO
import com.fenrolix.android.entities.etc.LocalizedBannersTargetSection
import com.fenrolix.android.entities.etc.LocalizedBannersVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * As a data class, equality and copy cover every constructor field, so two states differ whenever
 * any map, banner or flag differs; the computed getters below take no part in equality.
 */
data class EarnVO(
    val isEarnLoaded: Boolean,
    val isLaunchPoolLoaded: Boolean,
    val walletMap: PrexMutableMap<String, WalletVO>,
    val instrumentMap: Map<String, InstrumentVO>,
    val currencyMap: Map<String, CurrencyVO>,
    val usdRate: PrexNumber,
    val isLogin: Boolean,
    val showLoginPage: Boolean,
    val user: UserVO,
    val userTier: UserTierVO,
    val userBlockInfo: List<UserBlockVO>,
    val userKycStatus: UserKycStatusVO,
    val hasNewAppVersion: Boolean,
    val hasNewFeature: Boolean,
    val hasNewNotification: Boolean,
    val rewardHubTasksVO: RewardHubTasksVO,
    val rewardHubNotificationVO: RewardHubNotificationVO,
    val showNotificationCenter: Boolean,
    val selectedTab: EarnTabType,
    val earnOverviewVO: EarnOverviewVO,
    val stakeOverviewVO: StakeOverviewVO,
    val challengeTabVO: ChallengeTabVO,
    val socketConnected: Boolean,
    val exposedBannerIndexSet: Set<Int>,
    val earnAprBanners: EarnAprBannersVO,
    val showStakeTab: Boolean,
    val selectedEarnStakeTab: EarnStakeTab,
    val showStakeTabReddot: Boolean,
    val expandCumulativeEarningDetailBox: Boolean,
    val estimatedEarningsToolTipBottomSheet: BottomSheetVO,
    val winnersVO: WinnersVO,
    val earnPoolToolTipBottomSheet: BottomSheetVO,
    val earnTradingBonusBenefit: EarnTradingBonusBenefitVO,
    val showDiscoverVIPBenefitToolTip: Boolean,
    val shouldCheckShowAPRAllocationToolTip: Boolean,
    val isEarnOverviewFetchedFromLogin: Boolean,
    val isSparkLaunchPoolBannerClicked: Boolean,
    val isSparkLaunchPoolJoinBottomSheetShown: Boolean,
    val enableLocalization: Boolean,
    val localizedBanners: LocalizedBannersVO,
) {
    // Picks the text source by the localization flag. When it is on, the text comes from the first
    // Earn-section localized inline banner; when it is off, it comes from the APR headline banner.
    val waysToEarnInlineBannerText: String
        get() = if (enableLocalization) {
            // With no Earn inline banner present, this reads the primaryText of
            // InlineBannerVO.empty rather than failing.
            waysToEarnInlineBanner.primaryText
        } else {
            // Used whenever localization is off, even if localizedBanners holds Earn inline
            // banners.
            earnAprBanners.headlineBannerText
        }

    // A redirect counts only with localization on. With it off, the result is false even when the
    // first Earn inline banner has a non-empty redirectPage.
    val hasWaysToEarnInlineBannerRedirectPage: Boolean
        get() = enableLocalization && waysToEarnInlineBanner.redirectPage.isNotEmpty()

    // Only the first inline banner targeted at the Earn section is used, and any later ones are
    // ignored. An empty list falls back to InlineBannerVO.empty, so the result is never null.
    val waysToEarnInlineBanner: InlineBannerVO get() = localizedBanners.getInlines(LocalizedBannersTargetSection.Earn).firstOrNull() ?: InlineBannerVO.empty

    // Rebuilt from localizedBanners on each read and, unlike the inline banner text, not gated by
    // enableLocalization.
    val imageBanners: List<ImageBannerVO> get() = localizedBanners.getImageBanners(LocalizedBannersTargetSection.Earn)

    // The Earn tab's red dot is always false, and only Challenges follows
    // challengeTabVO.showRedDot. A new map is built on every access.
    val earnTabRedDotStatus: Map<EarnTabType, Boolean>
        get() = mapOf(
            EarnTabType.Earn to false,
            EarnTabType.Challenges to challengeTabVO.showRedDot,
        )

    companion object {
        // Starting state: nothing loaded, logged out, the Earn tab and the EARN stake tab
        // selected, and usdRate set to 1. showNotificationCenter is the only Boolean that starts
        // as true.
        val empty = EarnVO(
            isEarnLoaded = false,
            isLaunchPoolLoaded = false,
            walletMap = PrexMutableMap(),
            instrumentMap = emptyMap(),
            currencyMap = emptyMap(),
            usdRate = 1.toPrexNumber(),
            isLogin = false,
            showLoginPage = false,
            user = UserVO.Companion.emptyUser(),
            userTier = UserTierVO.empty,
            userBlockInfo = emptyList(),
            userKycStatus = UserKycStatusVO.empty(),
            hasNewAppVersion = false,
            hasNewFeature = false,
            hasNewNotification = false,
            rewardHubTasksVO = RewardHubTasksVO.empty,
            rewardHubNotificationVO = RewardHubNotificationVO.empty,
            showNotificationCenter = true,
            selectedTab = EarnTabType.Earn,
            earnOverviewVO = EarnOverviewVO.empty,
            stakeOverviewVO = StakeOverviewVO.empty,
            challengeTabVO = ChallengeTabVO.empty,
            socketConnected = false,
            exposedBannerIndexSet = emptySet(),
            earnAprBanners = EarnAprBannersVO.empty,
            showStakeTab = false,
            selectedEarnStakeTab = EarnStakeTab.EARN,
            showStakeTabReddot = false,
            expandCumulativeEarningDetailBox = false,
            estimatedEarningsToolTipBottomSheet = BottomSheetVO.empty,
            winnersVO = WinnersVO.empty,
            earnPoolToolTipBottomSheet = BottomSheetVO.empty,
            earnTradingBonusBenefit = EarnTradingBonusBenefitVO.empty,
            showDiscoverVIPBenefitToolTip = false,
            shouldCheckShowAPRAllocationToolTip = false,
            isEarnOverviewFetchedFromLogin = false,
            isSparkLaunchPoolBannerClicked = false,
            isSparkLaunchPoolJoinBottomSheetShown = false,
            enableLocalization = false,
            localizedBanners = LocalizedBannersVO.empty,
        )
    }
}
