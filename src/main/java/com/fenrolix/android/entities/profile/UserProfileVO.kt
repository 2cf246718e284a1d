/*
 * Holds the immutable state of a user profile screen: identity, tier, social links, visibility
 * settings for both the viewed profile and the viewer, follow and notification flags, per-period
 * performance figures and trade history. Nested types model each of these parts. Derived values
 * such as isTradeNotificationOn are computed from the stored fields on every read rather than kept
 * as separate state. The companion's empty value is a loading placeholder with everything private,
 * and because this is a data class, updates can be made with copy.
 */
package com.fenrolix.android.entities.profile

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * Two Settings values are held: settings and mySettings. The ContentsTab texts describe hiding
 * another user's data when the viewer's own visibility is private, so both are needed to decide
 * what to show.
 */
data class UserProfileVO(
    val profileId: String,
    val isLoading: Boolean,
    val nickname: String,
    val tier: UserTierStatus?,
    val weeklyLeaderboardRank: Int?,
    val tradedInLast7Days: Boolean?,
    val social: List<Social>?,
    val updatingPerformanceVisibilitySetting: Boolean,
    val updatingTradingActivityVisibilitySetting: Boolean,
    val settings: Settings,
    val mySettings: Settings,
    val isMyProfile: Boolean,
    val selectedTab: ContentsTab = ContentsTab.Performance,
    val performanceOverview: PerformanceOverview,
    val tradeHistoryVO: TradeHistoryVO,
    val instrumentMap: Map<String, InstrumentVO>,
    val followerCount: Long,
    val followingCount: Long,
    val isFollowRequestWaiting: Boolean,
    val isUnfollowRequestWaiting: Boolean,
    val isFollowing: Boolean,
    val notifications: List<UserProfileNotification>,
    val updatingNotificationSettings: Boolean,
    val bombiePromotionCode: String?,
    val isInfluencer: Boolean,
    val weeklyTop10Count: Int,
) {

    /**
     * This is true only if at least one TRADING entry is enabled. An empty list, or a list with
     * only POST entries, gives false. If TRADING appears more than once, any single enabled entry
     * makes it true.
     */
    val isTradeNotificationOn: Boolean
        get() = notifications.any { it.notificationType == NotificationType.TRADING && it.enabled }

    // Buckets the position count into a coarse "Over N" label; below 100 shows nothing
    fun convertPositionString(number: PrexNumber): String {
        // Every threshold is compared against this Int value. For example, 99 gives an empty
        // string, 100 gives "Over 100", and 1500 lands in the third branch, which formats 1000
        // with useComma set.
        val intValue = number.toInt()
        // The ranges are half-open and checked in ascending order. As a result, 1000 counts as
        // "Over 1,000" rather than "Over 100", and any value from 100000 upward shares the top
        // label.
        return if (intValue <100) ""
        else if (intValue < 1000) "Over 100"
        else if (intValue < 10000)"Over ${1000.toPrexNumber().toString(useComma = true)}"
        else if (intValue < 100000) "Over ${10000.toPrexNumber().toString(useComma = true)}"
        else "Over ${100000.toPrexNumber().toString(useComma = true)}"
    }

    data class Social(
        val socialType: SocialType,
        val iconUrl: String,
        val profileUrl: String,
    )

    /**
     * prefix is the start of the profile address for each service, and socialName is its display
     * name. UNKNOWN has neither.
     */
    enum class SocialType(val prefix: String, val socialName: String) {
        TELEGRAM("https://t.me/", "Telegram"),
        X("https://x.com/", "Twitter (X)"),
        UNKNOWN("", "")
    }

    /**
     * Each tab carries its label, the title and guide shown when the viewer's own visibility for
     * that section is private, and a value used for analytics.
     */
    enum class ContentsTab(
        val tabName: String,
        val myVisibilityIsPrivateTitle: String,
        val myVisibilityIsPrivateGuide: String,
        val analyticsPrivateInfo: String,
    ) {
        Performance(
            tabName = "Performance",
            myVisibilityIsPrivateTitle = "Your performance is private,\nso others' performance is hidden.",
            myVisibilityIsPrivateGuide = "Set your performance public to view this user's performance.",
            analyticsPrivateInfo = "performance",
        ),
        TradingActivity(
            tabName = "Trading activity",
            myVisibilityIsPrivateTitle = "Your trading activity is private,\nso others' trading activity is hidden.",
            myVisibilityIsPrivateGuide = "Set your trading activity public to view this user's trading activity.",
            analyticsPrivateInfo = "trade_history"
        )
    }

    /**
     * The defaults here match the ones the companion's empty value passes explicitly: epoch-zero
     * updatedAt, D3 for both periods and no per-period entries.
     */
    data class PerformanceOverview(
        val updatedAt: Instant = Instant.fromEpochMilliseconds(0),
        val bestPerformancePeriod: Period = Period.D3,
        val performanceByPeriod: List<PerformancePeriod> = emptyList(),
        val selectedPeriod: Period = Period.D3,
    ) {
        data class PerformancePeriod(
            val period: Period = Period.D3,
            val positionSize: PrexNumber = PrexNumber.ZERO,
            val pnl: PrexNumber = PrexNumber.ZERO,
            val pnlPct: PrexNumber = PrexNumber.ZERO,
            val topPnlPositions: List<TopPnlPosition> = emptyList(),
        ) {
            data class TopPnlPosition(
                val symbol: String,
                val side: PositionSide,
                val amount: String,
                val pnl: PrexNumber,
                val pnlPct: PrexNumber,
            )
        }
    }

    /**
     * period holds the short code, spinnerText the text shown for selection, and analyticsParam
     * the value used for tracking.
     */
    enum class Period(val period: String, val spinnerText: String, val analyticsParam: String) {
        D3("3d", "Last 3 days", "last_3day"),
        D7("7d", "Last 7 days", "last_week"),
        D30("30d", "Last 30 days", "last_month")
    }

    /**
     * Visibility is set separately for performance and trade history. This matches the two
     * ContentsTab entries and the two updating...VisibilitySetting flags.
     */
    data class Settings(
        val performanceVisibility: Visibility,
        val tradeHistoryVisibility: Visibility,
    )

    enum class Visibility{
        PUBLIC, PRIVATE
    }

    companion object {
        /**
         * In this placeholder, isLoading and isMyProfile are true, both Settings are private, all
         * counts are zero and the nullable profile fields are null.
         */
        val empty = UserProfileVO(
            profileId = "",
            isLoading = true,
            nickname = "",
            tier = null,
            weeklyLeaderboardRank = null,
            tradedInLast7Days = null,
            social = null,
            updatingPerformanceVisibilitySetting = false,
            updatingTradingActivityVisibilitySetting = false,
            settings = Settings(Visibility.PRIVATE, Visibility.PRIVATE),
            mySettings = Settings(Visibility.PRIVATE, Visibility.PRIVATE),
            isMyProfile = true,
            selectedTab = ContentsTab.Performance,
            performanceOverview = PerformanceOverview(
                updatedAt = Instant.fromEpochMilliseconds(0),
                bestPerformancePeriod = Period.D3,
                performanceByPeriod = emptyList(),
                selectedPeriod = Period.D3,
            ),
            tradeHistoryVO = TradeHistoryVO.empty,
            instrumentMap = emptyMap(),
            followerCount = 0,
            followingCount = 0,
            isFollowRequestWaiting = false,
            isUnfollowRequestWaiting = false,
            isFollowing = false,
            notifications = emptyList(),
            updatingNotificationSettings = false,
            bombiePromotionCode = null,
            isInfluencer = false,
            weeklyTop10Count = 0,
        )
    }

    /**
     * Each entry pairs a notification type with an on/off flag, and isTradeNotificationOn reads
     * these entries.
     */
    data class UserProfileNotification(
        val notificationType: NotificationType,
        val enabled: Boolean,
    )

    enum class NotificationType {
        TRADING, POST
    }
}
