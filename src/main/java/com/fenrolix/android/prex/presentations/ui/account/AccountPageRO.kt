/*
 * Builds the account screen's immutable render state from an AccountVO and a login flag. The outer
 * companion `from` is the entry point. It keeps only normal-league leaderboard rankings and hands
 * each section to its nested type's own `from` or `toRO` factory, and many of these hide menus
 * when logged out. The tier section picks a headline and subtitle from the VIP status and the two
 * achievement rates, then builds both progress cards through the UserTierVO.toRO extension. Most
 * nested types keep an `empty` value, used as a default or when no case matches, and `isEmpty`
 * checks data-class equality against it.
 */
package com.fenrolix.android.prex.presentations.ui.account

import com.fenrolix.android.entities.auth.AccountUserNicknameNudge
import com.fenrolix.android.entities.auth.AccountVO
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.common.utils.toShortenV2
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.common.utils.toUsdtAmountStringForReward
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.ext.toRankingText
import kotlinx.datetime.Instant

/**
 * Whole state of the account screen. The screen renders it as one value, so an update means
 * building a new instance with `from` or `copy`.
 */
data class AccountPageRO(
    val isRefreshing: Boolean,
    val isShowProgressBar: Boolean,
    val isLogin: Boolean,
    val nickname: String,
    val nicknameNudge: AccountUserNicknameNudge,
    val weeklyLeaderboard: WeeklyLeaderboard,
    val tierInfo: TierInfo,
    val vipBenefitBanner: VIPBenefitBanner,
    val vipTrialReferrerBanner: VIPTrialReferrerBanner,
    val security: Security,
    val support: Support,
    val aboutUs: AboutUs,
    val showAccountPositionModeMenu: Boolean,
    val showUserTier: Boolean,
    val referralBannerTitle: String,
    val lowTradingCostBannerTitle: String,
    val point: Point,
    val trade: Trade,
    val isSpotOnlyRegulation: Boolean
) {

    /**
     * Lazy, so it is computed from isLogin on first read. A `copy` runs the constructor again and
     * gets its own title.
     */
    val appBarTitle by lazy { if (isLogin) "Account" else "Support & About Us" }

    /**
     * These body properties are not constructor parameters, so they are left out of equals,
     * hashCode and copy arguments. They are still recomputed on every copy from the new isLogin
     * and isSpotOnlyRegulation.
     */
    val showSecurityMenu = isLogin
    val showSignOutButton = isLogin
    /**
     * Spot-only regulation hides the trade menu even for a logged-in user.
     */
    val showAccountTradeMenu = isLogin && !isSpotOnlyRegulation

    data class AboutUs(
        val appVersion: String,
        val hasNewAppVersion: Boolean
    ) {
        companion object {
            val empty = AboutUs("", false)
            /**
             * A non-null newAppVersion wins over currentAppVersion, so the shown version is the
             * newer one whenever one exists.
             */
            fun from(accountVO: AccountVO): AboutUs {
                return AboutUs(
                    appVersion = accountVO.newAppVersion ?: accountVO.currentAppVersion,
                    hasNewAppVersion = accountVO.hasNewAppVersion
                )
            }
        }
    }

    data class Point(val point: String, val showTooltip: Boolean) {
        /**
         * Equality is by value, so a Point built by `from` with an empty point string and no
         * tooltip also counts as empty.
         */
        fun isEmpty(): Boolean = this == empty

        companion object {
            val empty = Point("", false)
            fun from(accountVO: AccountVO): Point = Point(
                point = accountVO.point.displayedPoints,
                showTooltip = accountVO.showPointTooltip
            )
        }
    }

    data class Security(
        val showChangePassword: Boolean,
        val biometricOn: Boolean,
        val kycStatus: String?,
        val hasKycTask: Boolean,
        val isSupportPassKey: Boolean,
        val isPassKeyEnabled: Boolean?,
    ) {
        companion object {
            /**
             * Change-password visibility follows login only. The KYC label comes from the current
             * level's presentString, and hasKycTask mirrors the grace-period flag.
             * isPassKeyEnabled stays nullable as the VO provides it.
             */
            fun from(isLogin: Boolean, accountVO: AccountVO): Security {
                return Security(
                    showChangePassword = isLogin,
                    biometricOn = accountVO.hasBiometricCredentialId,
                    kycStatus = accountVO.userKycStatusVO.currentKYCLevel.presentString,
                    hasKycTask = accountVO.userKycStatusVO.isGracePeriod,
                    isSupportPassKey = accountVO.isSupportPassKey,
                    isPassKeyEnabled = accountVO.isPassKeyEnabled,
                )
            }
        }
    }

    data class Trade(
        val showPipModeMenu: Boolean,
        val showAccountPositionModeMenu: Boolean
    ) {
        companion object {
            val empty = Trade(false, false)

            /**
             * The PiP menu depends only on login. Position mode depends only on the VO flag here,
             * while the top-level showAccountPositionModeMenu also requires login.
             */
            fun from(isLogin: Boolean, accountVO: AccountVO): Trade {
                return Trade(
                    showPipModeMenu = isLogin,
                    showAccountPositionModeMenu = accountVO.positionModeSettingEnable
                )
            }
        }
    }


    data class Support(
        val showReferralMenu: Boolean,
        val showTradingCompetitionMenu: Boolean,
        val showHistoryMenu: Boolean,
        val positionHistoryEnable: Boolean,
        val showCloseAccountMenu: Boolean,
        val isInternalUser: Boolean,
        val isSpotOnlyRegulation: Boolean
    ) {
        companion object {
            val empty = Support(false, false, false, false, false, false, false)
            /**
             * Referral needs both the VO flag and login. The competition menu depends only on a
             * non-empty leaderboard, so it can appear while logged out. History, position history
             * and close-account are all hidden when logged out.
             */
            fun from(isLogin: Boolean, accountVO: AccountVO): Support {
                return Support(
                    showReferralMenu = accountVO.referralLinkEntryPointEnable && isLogin,
                    showTradingCompetitionMenu = !accountVO.leaderboardVO.isEmpty(),
                    showHistoryMenu = isLogin,
                    positionHistoryEnable = isLogin && accountVO.positionHistoryEnable,
                    showCloseAccountMenu = isLogin,
                    isInternalUser = accountVO.userVO.isInternal,
                    isSpotOnlyRegulation = accountVO.regulationType.isSpotOnlyRegulation()
                )
            }
        }
    }

    /**
     * The default `false` makes `empty` a hidden banner.
     */
    data class VIPTrialReferrerBanner(val show: Boolean = false) {
        companion object {
            val empty = VIPTrialReferrerBanner()
        }
    }

    /**
     * amountText carries the formatted amount with a " USDT" suffix. Empty carries an empty
     * string.
     */
    sealed class VIPBenefitBanner(
        open val amountText: String
    ) {
        data object Empty : VIPBenefitBanner("")
        data class ReceivedVIPBenefitBanner(override val amountText: String) : VIPBenefitBanner(amountText)
        data class ExpectedVIPBenefitBanner(override val amountText: String) : VIPBenefitBanner(amountText)

        /**
         * The receiver is not used, so callers reach it through Empty. Received amounts use
         * toUsdtAmountString and expected ones use the reward formatter. The `when` covers all
         * three VO variants, so every VO maps to exactly one banner.
         */
        fun toRO(vo: AccountVO.VIPBenefitBannerVO): VIPBenefitBanner = when (vo) {
            is AccountVO.VIPBenefitBannerVO.ReceivedVIPBenefitBannerVO -> ReceivedVIPBenefitBanner(vo.amount.toUsdtAmountString() + " USDT")
            is AccountVO.VIPBenefitBannerVO.ExpectedVIPBenefitBannerVO -> ExpectedVIPBenefitBanner(vo.amount.toUsdtAmountStringForReward() + " USDT")
            AccountVO.VIPBenefitBannerVO.Empty -> Empty
        }
    }

    /**
     * Every field has a default, so TierInfo() is the empty state. Instant.DISTANT_PAST stands for
     * no known valid-until time.
     */
    data class TierInfo(
        val tier: UserTierStatus = UserTierStatus.TIER_STATUS_BASIC,
        val isUpdatingTier: Boolean = false,
        val title: String = "",
        val subtitle: String = "",
        val tradeAchievementInfo: AchievementInfo = AchievementInfo.empty,
        val usdtBalanceAchievementInfo: AchievementInfo = AchievementInfo.empty,
        val validUntilTime: Instant = Instant.DISTANT_PAST,
        val updateAtDescription: String = "",
    ) {
        /**
         * rate is shown as progress toward the threshold. showBoarder marks the card the user is
         * pointed at.
         */
        data class AchievementInfo(
            val title: String = "",
            val subtitle: String = "",
            val isAchieved: Boolean = false,
            val rate: Float = 0f,
            val achievementValue: String = "",
            val threshold: String = "",
            val showBoarder: Boolean = false
        ) {
            companion object {
                val empty = AchievementInfo()
            }
        }

        /**
         * True for any instance equal to the default one, including one built with all-default
         * values.
         */
        fun isEmpty(): Boolean = this == empty

        companion object {
            val empty = TierInfo()

            /**
             * Status checks run in order: isEqualVip, then isPendingVIP, then isBasic, and the
             * first true one picks the message table. Within each table the first matching case
             * wins, so the cases must stay in order.
             */
            fun from(userTierVO: UserTierVO): TierInfo {
                return if (userTierVO.isEqualVip) {
                    /**
                     * is VIP
                     * 1. if both conditions achieved -> congrats on maximum VIP benefits
                     * 2. if trade condition achieved -> deposit more USDT for extra VIP benefits
                     * 3. if deposit condition achieved -> trade more for extra VIP benefits
                     * 4. both achievement rates < 50% -> keep by trading more or depositing more USDT
                     * 5. volume achievement rate >= 50% and not lower than usdt rate -> keep by trading more
                     * 6. usdt achievement rate higher than volume rate -> keep by depositing more USDT
                     */
                    when {
                        // Both conditions are checked before either single one. Otherwise a fully
                        // qualified user would be told to trade or deposit more.
                        userTierVO.isTradeVIPConditionAchieved && userTierVO.isDepositVIPConditionAchieved -> {
                            userTierVO.toRO("Congrats!", "enjoy your access to maximum VIP benefits!")
                        }
                        userTierVO.isTradeVIPConditionAchieved -> {
                            userTierVO.toRO(
                                "For extra VIP benefits!",
                                "deposit ${userTierVO.remainUsdtBalanceToBeVip.toShorten()} USDT more"
                            )
                        }
                        userTierVO.isDepositVIPConditionAchieved -> {
                            userTierVO.toRO(
                                "For extra VIP benefits!",
                                "trade ${userTierVO.remainVolumeToBeVip.toShorten()} more"
                            )
                        }
                        // For example, with volume 0.3 and USDT 0.4 both are under half, so both
                        // remainders are offered.
                        userTierVO.volumeAchievementRate < 0.5f && userTierVO.usdtBalanceAchievementRate < 0.5f -> {
                            userTierVO.toRO(
                                "To keep VIP status,",
                                "trade ${userTierVO.remainVolumeToBeVip.toShorten()} more or deposit ${userTierVO.remainUsdtBalanceToBeVip.toShorten()} USDT more"
                            )
                        }
                        // A tie goes to volume. With volume 0.6 and USDT 0.6 this case matches and
                        // only trading is suggested.
                        userTierVO.volumeAchievementRate >= 0.5f && userTierVO.volumeAchievementRate >= userTierVO.usdtBalanceAchievementRate -> {
                            userTierVO.toRO(
                                "To keep VIP status,",
                                "trade ${userTierVO.remainVolumeToBeVip.toShorten()} more"
                            )
                        }
                        // Reached when USDT leads. For example, with volume 0.4 and USDT 0.7 the
                        // two cases above fail and this one asks for a deposit.
                        userTierVO.usdtBalanceAchievementRate > -0.5f && userTierVO.usdtBalanceAchievementRate > userTierVO.volumeAchievementRate -> {
                            userTierVO.toRO(
                                "To keep VIP status,",
                                "deposit ${userTierVO.remainUsdtBalanceToBeVip.toShorten()} USDT more"
                            )
                        }
                        else -> empty
                    }
                } else if (userTierVO.isPendingVIP) {
                    /**
                     * is Pending
                     * 1. if both conditions achieved -> wait until update time
                     * 2. if trade condition achieved -> deposit more USDT for extra VIP benefits
                     * 3. if deposit condition achieved -> trade more for extra VIP benefits
                     * 4. otherwise -> empty
                     */
                    when {
                        // Pending users who meet both conditions get no amount, only the fixed
                        // 07:00 UTC update notice.
                        userTierVO.isTradeVIPConditionAchieved && userTierVO.isDepositVIPConditionAchieved -> {
                            userTierVO.toRO(
                                "Get Ready for VIP!",
                                "maintain eligibility until VIP status update\nat 07:00 UTC"
                            )
                        }
                        userTierVO.isTradeVIPConditionAchieved -> {
                            userTierVO.toRO(
                                "Get Ready for VIP!",
                                "deposit ${userTierVO.remainUsdtBalanceToBeVip.toShorten()} USDT more for extra VIP benefits!"
                            )
                        }
                        userTierVO.isDepositVIPConditionAchieved -> {
                            userTierVO.toRO(
                                "Get Ready for VIP!",
                                "trade ${userTierVO.remainVolumeToBeVip.toShorten()} more for extra VIP benefits!"
                            )
                        }
                        else -> empty
                    }
                } else if (userTierVO.isBasic) {
                    /**
                     * is basic
                     * 1. if both achievement rates < 50% -> upgrade by trading more or depositing more USDT
                     * 2. volume achievement rate >= 50% -> upgrade by trading more
                     * 3. usdt achievement rate >= 50% -> upgrade by depositing more USDT
                     */
                    when {
                        // Same rate tests as the VIP table. For non-NaN rates one of these three
                        // cases always matches, so the empty fallback is reached only when a rate
                        // is NaN.
                        userTierVO.volumeAchievementRate < 0.5f && userTierVO.usdtBalanceAchievementRate < 0.5f -> {
                            userTierVO.toRO(
                                "To upgrade to VIP",
                                "trade ${userTierVO.remainVolumeToBeVip.toShorten()} more or deposit ${userTierVO.remainUsdtBalanceToBeVip.toShorten()} USDT more"
                            )
                        }
                        userTierVO.volumeAchievementRate >= 0.5f && userTierVO.volumeAchievementRate >= userTierVO.usdtBalanceAchievementRate -> {
                            userTierVO.toRO(
                                "To upgrade to VIP",
                                "trade ${userTierVO.remainVolumeToBeVip.toShorten()} more"
                            )
                        }
                        userTierVO.usdtBalanceAchievementRate >= 0.5f && userTierVO.usdtBalanceAchievementRate > userTierVO.volumeAchievementRate -> {
                            userTierVO.toRO(
                                "To upgrade to VIP",
                                "deposit ${userTierVO.remainUsdtBalanceToBeVip.toShorten()} USDT more"
                            )
                        }
                        else -> empty
                    }
                } else {
                    // Any status that is not equal-VIP, pending or basic shows no tier card.
                    empty
                }
            }

            /**
             * Copies status, update flag and valid-until time, and builds one card per condition.
             * A card gets a border only when its condition is unmet. It also needs either isVip,
             * or a rate that passes the same comparison the basic table uses to choose that
             * condition. For example, with volume 0.6, USDT 0.6 and neither met, only the trade
             * card is bordered, since 0.6 > 0.6 is false. Thresholds are shown with zero decimals.
             */
            fun UserTierVO.toRO(title: String, subtitle: String): TierInfo {
                return TierInfo(
                    tier = status,
                    isUpdatingTier = isUpdatingUser,
                    title = title,
                    subtitle = subtitle,
                    tradeAchievementInfo = AchievementInfo(
                        title = "Trade Volume",
                        subtitle = "15 day total",
                        isAchieved = isTradeVIPConditionAchieved,
                        rate = volumeAchievementRate,
                        achievementValue = lastVolume.toUsdtAmountString(),
                        threshold = thresholdVolume.toString(decimals = 0),
                        showBoarder = isTradeVIPConditionAchieved.not() &&
                                (isVip || (volumeAchievementRate >= 0.5f && volumeAchievementRate >= usdtBalanceAchievementRate))
                    ),
                    usdtBalanceAchievementInfo = AchievementInfo(
                        title = "USDT balance",
                        subtitle = "24 hour average",
                        isAchieved = isDepositVIPConditionAchieved,
                        rate = usdtBalanceAchievementRate,
                        achievementValue = lastUsdtBalance.toUsdtAmountString(),
                        threshold = thresholdUsdtBalance.toString(decimals = 0),
                        showBoarder = isDepositVIPConditionAchieved.not() &&
                                (isVip || (usdtBalanceAchievementRate >= 0.5f && usdtBalanceAchievementRate > volumeAchievementRate))
                    ),
                    validUntilTime = validUntilTime ?: Instant.DISTANT_PAST,
                    updateAtDescription = "* Data updates hourly, but VIP status changes at 07:00 UTC."
                )
            }

            // Negative remainders are shown as zero
            private fun PrexNumber.toShorten(): String {
                return this.coerceAtLeast(PrexNumber.ZERO).toShortenV2()
            }
        }

    }

    data class WeeklyLeaderboard(
        val userRankings: List<UserRankRO>
    ) {
        /**
         * One leaderboard row per interval. rankingText is shown only when showRanking is true.
         */
        data class UserRankRO(
            val rankingText: String,
            val showRanking: Boolean,
            val intervalType: IntervalType
        ) {
            fun isEmpty(): Boolean = this == empty

            companion object {
                /**
                 * IntervalType.NONE together with a hidden ranking marks the empty row.
                 */
                val empty = UserRankRO("", false, IntervalType.NONE)

                /**
                 * A basic-tier user's master-league ranking is always hidden. In every other case
                 * the ranking shows only if the user opted in. rankingText is built from the
                 * current rank and lastRank.
                 */
                fun toRO(userRankVO: TradingLeaderboardVO.UserRankVO, userTierStatus: UserTierStatus): UserRankRO {
                    return UserRankRO(
                        rankingText = userRankVO.rank.toRankingText(userRankVO.lastRank),
                        showRanking = if (userRankVO.isMasterLeague() && userTierStatus.isBasic) false else userRankVO.isOptIn,
                        intervalType = userRankVO.intervalType
                    )
                }
            }
        }

        companion object {
            val empty = WeeklyLeaderboard(emptyList())

            /**
             * Wraps the list unchanged; an empty list gives a value equal to `empty`.
             */
            fun from(userRankings: List<UserRankRO>): WeeklyLeaderboard {
                return WeeklyLeaderboard(
                    userRankings = userRankings
                )
            }
        }
    }

    companion object {
        /**
         * Main entry point. isLogin is passed in separately and is not read from the VO, and each
         * section factory uses it to hide logged-out menus.
         */
        fun from(isLogin: Boolean, accountVO: AccountVO): AccountPageRO {
            // Only NORMAL-league entries are kept, and each is mapped with the user's tier status.
            // An empty result gives a leaderboard equal to `empty`.
            val weeklyLeaderboard = accountVO.weeklyLeaderboardsVO.userRankings
                .filter { it.leagueType == LeagueType.NORMAL }
                .map { WeeklyLeaderboard.UserRankRO.toRO(it, accountVO.userTierVO.status) }
                .let { WeeklyLeaderboard.from(it) }

            // isRefreshing always starts false, and the progress bar follows an in-progress
            // logout. An empty nickname is shown as "-".
            return AccountPageRO(
                isRefreshing = false,
                isShowProgressBar = accountVO.isLogoutInProgress,
                isLogin = isLogin,
                nickname = accountVO.userVO.nickname.takeIf { it.isNotEmpty() } ?: "-",
                weeklyLeaderboard = weeklyLeaderboard,
                tierInfo = TierInfo.from(accountVO.userTierVO),
                vipBenefitBanner = VIPBenefitBanner.Empty.toRO(accountVO.vipBenefitsBannerVO),
                vipTrialReferrerBanner = VIPTrialReferrerBanner(accountVO.userVIPReferrerVO.canInvite),
                security = Security.from(isLogin, accountVO),
                support = Support.from(isLogin, accountVO),
                aboutUs = AboutUs.from(accountVO),
                showAccountPositionModeMenu = isLogin && accountVO.positionModeSettingEnable,
                showUserTier = accountVO.showUserTier,
                referralBannerTitle = accountVO.referralBannerTitle,
                lowTradingCostBannerTitle = accountVO.lowTradingCostBannerTitle,
                point = Point.from(accountVO),
                nicknameNudge = accountVO.nicknameNudge,
                trade = Trade.from(isLogin, accountVO),
                isSpotOnlyRegulation = accountVO.regulationType.isSpotOnlyRegulation()
            )
        }
    }
}
