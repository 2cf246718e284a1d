/*
 * Holds account-related state as one immutable value: the user, KYC status, tier, VIP banners,
 * leaderboards, app-version details, links, passkey support and several feature flags. The nested
 * Urls type groups link strings, and VIPBenefitBannerVO picks one of three banner cases. The
 * companion's empty takes a required user and tier and gives every other field a neutral default.
 * Updates go through the data-class copy, which returns a new instance with the changed fields.
 */
package com.fenrolix.android.entities.auth

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO
import com.fenrolix.android.entities.etc.VersionCheckVO
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Nothing here ties related fields together. For example, hasNewAppVersion and newAppVersion are
 * set separately, so callers must keep them consistent.
 */
data class AccountVO(
    val isRefreshing: Boolean,
    val isLogoutInProgress: Boolean,
    val userVO: UserVO,
    val userKycStatusVO: UserKycStatusVO,
    val userTierVO: UserTierVO,
    val vipBenefitsBannerVO: VIPBenefitBannerVO,
    val userVIPReferrerVO: UserVIPReferrerVO,
    val leaderboardVO: LeaderBoardVO,
    val weeklyLeaderboardsVO: TradingLeaderboardVO,
    val hasBiometricCredentialId: Boolean,
    val referralLinkEntryPointEnable: Boolean,
    val versionCheckVO: VersionCheckVO,
    val currentAppVersion: String,
    val newAppVersion: String?,
    val hasNewAppVersion: Boolean,
    val urls: Urls,
    val positionHistoryEnable: Boolean,
    val showUserTier: Boolean,
    val referralBannerTitle: String,
    val lowTradingCostBannerTitle: String,
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO,
    val point: UserPointVO,
    val showPointTooltip: Boolean,
    val isSupportPassKey: Boolean,
    val isPassKeyEnabled: Boolean?,
    val positionModeSettingEnable: Boolean,
    val nicknameNudge: AccountUserNicknameNudge,
    val regulationType: RegulationType,
) {

    /**
     * Each field is a plain String, and there is no check that it holds a usable link.
     */
    data class Urls(
        val vipBenefitsUrl: String,
        val leaderBoardsUrl: String,
        val accountUrl: String,
        val forgotUrl: String,
        val guideUrl: String,
        val contractUrl: String,
        val termsUrl: String,
        val privacyUrl: String,
    ) {
        companion object {
            /**
             * Used by AccountVO.empty so that a starting value needs no link data. Every field is
             * set to an empty string.
             */
            fun empty() =
                Urls(
                    vipBenefitsUrl = "",
                    leaderBoardsUrl = "",
                    accountUrl = "",
                    forgotUrl = "",
                    guideUrl = "",
                    contractUrl = "",
                    termsUrl = "",
                    privacyUrl = "",
                )
        }
    }

    /**
     * Because the class is sealed, a when over it must cover Empty, ExpectedVIPBenefitBannerVO and
     * ReceivedVIPBenefitBannerVO unless it has an else branch.
     */
    sealed class VIPBenefitBannerVO {
        data object Empty : VIPBenefitBannerVO()
        /**
         * The expected case and the received case each carry their own PrexNumber amount.
         */
        data class ExpectedVIPBenefitBannerVO(
            val amount: PrexNumber,
        ) : VIPBenefitBannerVO()

        data class ReceivedVIPBenefitBannerVO(
            val amount: PrexNumber,
        ) : VIPBenefitBannerVO()
    }

    companion object {
        /**
         * Only the user and tier come from the caller. isSupportPassKey follows isDebugMode, so it
         * starts true only in debug mode. isPassKeyEnabled starts as null instead of false, and
         * RegulationType starts at NO_REGULATION.
         */
        fun empty(userVO: UserVO, userTierVO: UserTierVO, isDebugMode: Boolean) = AccountVO(
            isRefreshing = false,
            isLogoutInProgress = false,
            userVO = userVO,
            userKycStatusVO = UserKycStatusVO.empty(),
            userTierVO = userTierVO,
            vipBenefitsBannerVO = VIPBenefitBannerVO.Empty,
            userVIPReferrerVO = UserVIPReferrerVO.empty,
            leaderboardVO = LeaderBoardVO.empty(),
            weeklyLeaderboardsVO = TradingLeaderboardVO.empty,
            hasBiometricCredentialId = false,
            referralLinkEntryPointEnable = false,
            versionCheckVO = VersionCheckVO.empty(),
            currentAppVersion = "",
            newAppVersion = null,
            hasNewAppVersion = false,
            positionHistoryEnable = false,
            showUserTier = false,
            urls = Urls.empty(),
            referralBannerTitle = "",
            lowTradingCostBannerTitle = "",
            deviceSpecificUserDataVO = DeviceSpecificUserDataVO.empty,
            point = UserPointVO.empty,
            showPointTooltip = false,
            isSupportPassKey = isDebugMode,
            isPassKeyEnabled = null,
            positionModeSettingEnable = false,
            nicknameNudge = AccountUserNicknameNudge.None,
            regulationType = RegulationType.NO_REGULATION,
        )
    }
}
