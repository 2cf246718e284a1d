/*
 * Defines the changes the account page view can receive: two markers without data, and data
 * classes carrying a regulation type, a nickname nudge, banner contents, and URLs with feature
 * flags.
 */
package com.fenrolix.android.prex.presentations.ui.account

import com.fenrolix.android.entities.auth.AccountUserNicknameNudge
import com.fenrolix.android.entities.auth.AccountVO
import com.fenrolix.android.entities.i18n.RegulationType

object AccountPageViewChanges {
    /**
     * Being data objects, these markers have no fields, and equality or toString need no payload.
     */
    data object PullToRefresh
    data object LogoutInProgress
    data class ChangeRegulationType(val regulationType: RegulationType)
    data class AccountUserNicknameNudgeLoaded(val nudge: AccountUserNicknameNudge)

    data class ReferralBannerLoaded(
        val title: String
    )

    data class LowTradingCostBannerLoaded(
        val enable: Boolean,
        val title: String
    )

    /**
     * Carries three URL strings and three enable flags as one change.
     */
    data class UrlLoaded(
        val vipBenefitsUrl: String,
        val webEndpoint: String,
        val leaderboardUrl: String,
        val positionHistoryEnabled: Boolean,
        val referralLinkEntryPointEnable: Boolean,
        val positionModeSettingEnabled: Boolean
    )

    data class VipBenefitBannerLoaded(
        val vipBenefitBanner: AccountVO.VIPBenefitBannerVO
    )
}
