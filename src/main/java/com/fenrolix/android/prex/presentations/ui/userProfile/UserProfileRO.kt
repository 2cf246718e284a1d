/*
 * Turns a user profile value object into an immutable render object for the profile screen. The
 * companion Factory has two paths. While the profile is loading, it builds a skeleton that keeps
 * only ownership, follow state and the selected tab. Otherwise it maps everything: per-period
 * performance with top positions, visibility flags drawn from two settings sources, follow
 * counters and trade history. The getters on the render object read from the mapped notifications
 * and the selected performance period. The mapping therefore always supplies a selected period,
 * falling back to a default one when nothing matches.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.runtime.Immutable
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.component.PnLRanking
import com.fenrolix.core.component.pnLRanking
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.toDisplayPnl
import com.fenrolix.core.ext.toDisplayPnlPct
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toLocalDateTime
import com.fenrolix.android.prex.presentations.ui.userProfile.UserProfileRO.PerformanceOverview.PerformancePeriod

@Immutable
data class UserProfileRO(
    val isLoading: Boolean = false,
    val nickname: String = "",
    val showSettingButton: Boolean = false,
    val isVip: Boolean = false,
    val isPrivate: Boolean = true,
    val updatingPerformanceVisibility: Boolean = false,
    val updatingTradingActivityVisibility: Boolean = false,
    val isPerformancePublic: Boolean = false,
    val isTradeHistoryPublic: Boolean = false,
    val isMyProfile: Boolean = false,
    val isMyPerformancePrivate: Boolean = false,
    val isMyTradeHistoryPrivate: Boolean = false,
    val isPerformancePagePrivate: Boolean = false,
    val isTradeHistoryPagePrivate: Boolean = false,
    val weeklyTop10Count: Int = 0,
    val isInfluencer: Boolean = false,
    val rankChip: PnLRanking? = null,
    val socialLinks: List<UserProfileVO.Social> = emptyList(),
    val selectedTab: UserProfileVO.ContentsTab = UserProfileVO.ContentsTab.Performance,
    val performanceOverview: PerformanceOverview,
    val tradeHistory: TradeHistoryRO = TradeHistoryRO(),
    val followerCount: String = "0",
    val followingCount: String = "0",
    val isFollowing: Boolean = false,
    val isFollowUnfollowLoading: Boolean = false,
    val isFollowNotificationOn: Boolean = false,
    val notifications: List<UserProfileVO.UserProfileNotification> = emptyList(),
    val updatingNotificationSettings: Boolean = false,
    val bombiePromotionCode: String? = null,
) : BasePlaceHolderRO {

    /**
     * True when at least one notification of type TRADING is enabled; an empty list yields false.
     */
    val isTradeNotificationOn: Boolean
        get() = notifications.any { notification ->
            notification.notificationType == UserProfileVO.NotificationType.TRADING && notification.enabled
        }

    /**
     * Only the selected period is checked. The fallback PerformancePeriod(), used when no period
     * matches and in the placeholder, has no positions, so it makes this true.
     */
    val showNoPerformanceTradeHistory: Boolean
        get() = performanceOverview.selectedPerformancePeriod.topPnlPositions
            .isEmpty()

    val currentTradingActivities: TradeHistoryRO.TradingActivity
        get() = tradeHistory.currentTradingActivities

    /**
     * Ties the placeholder state to isLoading, which placeholderRO sets to true and createRO
     * copies from the VO.
     */
    override val showPlaceHolder: Boolean
        get() = isLoading

    /**
     * Keeps every mapped period plus the selected one separately, so readers get the current
     * period without searching the list.
     */
    data class PerformanceOverview(
        val updatedAt: String,
        val performanceByPeriod: List<PerformancePeriod>,
        val selectedPeriod: UserProfileVO.Period,
        val selectedPerformancePeriod: PerformancePeriod,
    ) {
        /**
         * The defaults describe an empty D3 period with hidden position size. This default
         * instance is the fallback for a missing selected period and for the placeholder.
         */
        data class PerformancePeriod(
            val period: UserProfileVO.Period = UserProfileVO.Period.D3,
            val positionSize: String = "",
            val showPositionSize: Boolean = false,
            val displayPnl: String = "",
            val displayPnlPct: String = "",
            val pnlStatus: PnlStatus = PnlStatus.ZERO,
            val topPnlPositions: List<TopPnlPosition> = emptyList(),
        ) {
            /**
             * Keeps both the raw pnl and pnlPct numbers and their display strings; pnlStatus is
             * derived from pnl, not from pnlPct.
             */
            data class TopPnlPosition(
                val symbol: String,
                val symbolDisplayName: String,
                val icon: String,
                val side: PositionSide,
                val amount: String,
                val displayPnl: String,
                val displayPnlPct: String,
                val pnl: PrexNumber,
                val pnlPct: PrexNumber,
                val pnlStatus: PnlStatus
            )
        }
    }

    /**
     * Implements the BasePlaceHolderRO.Factory hooks for UserProfileVO: a loading test, a skeleton
     * builder and the full mapping.
     */
    companion object Factory : BasePlaceHolderRO.Factory<UserProfileVO, UserProfileRO>() {

        /**
         * The placeholder decision depends only on the VO's loading flag.
         */
        override fun UserProfileVO.isNeedToShowPlaceHolder(): Boolean = isLoading

        /**
         * Copies only ownership, follow state and the selected tab. The settings button, follow
         * button and tab row stay accurate while every other field keeps its empty default.
         */
        override fun UserProfileVO.placeholderRO(): UserProfileRO {
            val item = this
            return UserProfileRO(
                isLoading = true,
                showSettingButton = item.isMyProfile,
                isMyProfile = item.isMyProfile,
                performanceOverview = PerformanceOverview(
                    updatedAt = "",
                    performanceByPeriod = emptyList(),
                    selectedPeriod = UserProfileVO.Period.D3,
                    selectedPerformancePeriod = PerformancePeriod(),
                ),
                isFollowing = item.isFollowing,
                selectedTab = item.selectedTab,
            )
        }

        override fun UserProfileVO.createRO(): UserProfileRO {
            val item = this
            // Periods keep the VO's order, which matters because the selected-period lookup below
            // takes the first match.
            val performanceByPeriod = item.performanceOverview.performanceByPeriod.map { period ->
                val positionSize = item.convertPositionString(period.positionSize)
                PerformancePeriod(
                    period = period.period,
                    positionSize = positionSize,
                    showPositionSize = positionSize.isNotEmpty(),
                    displayPnl = period.pnl.toDisplayPnl(),
                    displayPnlPct = period.pnlPct.toDisplayPnlPct(),
                    pnlStatus = period.pnl.pnlStatus(),
                    topPnlPositions = period.topPnlPositions.map { topPnlPosition ->
                        val instrument =
                            item.instrumentMap[topPnlPosition.symbol]
                        // Symbols missing from instrumentMap still produce an entry, with an empty
                        // display name and icon. Unlike the period-level value, this displayPnl
                        // gets a " USDT" suffix.
                        PerformancePeriod.TopPnlPosition(
                            symbol = topPnlPosition.symbol,
                            symbolDisplayName = instrument?.displayShortName ?: "",
                            icon = instrument?.icon ?: "",
                            side = topPnlPosition.side,
                            amount = topPnlPosition.amount,
                            pnl = topPnlPosition.pnl,
                            displayPnl = "${topPnlPosition.pnl.toDisplayPnl()} USDT",
                            pnlPct = topPnlPosition.pnlPct,
                            displayPnlPct = topPnlPosition.pnlPct.toDisplayPnlPct(),
                            pnlStatus = topPnlPosition.pnl.pnlStatus()
                        )
                    }
                )
            }

            // selectedPerformancePeriod is the first mapped period equal to the VO's
            // selectedPeriod. If none matches, for example with an empty list, the default D3
            // PerformancePeriod is used while selectedPeriod keeps the VO's value, so the two can
            // disagree.
            val performanceOverview = PerformanceOverview(
                updatedAt = formatInstantToLatestUpdate(item.performanceOverview.updatedAt),
                performanceByPeriod = performanceByPeriod,
                selectedPeriod = item.performanceOverview.selectedPeriod,
                selectedPerformancePeriod = performanceByPeriod.firstOrNull { it.period == item.performanceOverview.selectedPeriod }
                    ?: PerformancePeriod(),
            )

            // The my flags come from mySettings and test for PRIVATE, while the Public flags come
            // from settings and test for PUBLIC. Any other Visibility value counts as neither.
            val isMyPerformancePrivate =
                item.mySettings.performanceVisibility == UserProfileVO.Visibility.PRIVATE
            val isPerformancePublic =
                item.settings.performanceVisibility == UserProfileVO.Visibility.PUBLIC
            val isMyTradeHistoryPrivate =
                item.mySettings.tradeHistoryVisibility == UserProfileVO.Visibility.PRIVATE
            val isTradeHistoryPublic =
                item.settings.tradeHistoryVisibility == UserProfileVO.Visibility.PUBLIC

            // The profile is private unless both performance and trade history are PUBLIC. For
            // example, PUBLIC performance with non-public trade history gives isPrivate = true.
            val isPrivate = !(isPerformancePublic && isTradeHistoryPublic)
            // A page-private flag is always false on one's own profile. Otherwise it is true when
            // the matching mySettings value is PRIVATE or the settings value is not PUBLIC; for
            // example, mySettings performance PRIVATE with settings PUBLIC still hides
            // performance. isFollowUnfollowLoading is true only when the pending request matches
            // the current state: following with an unfollow waiting, or not following with a
            // follow waiting.
            return UserProfileRO(
                isLoading = item.isLoading,
                nickname = item.nickname,
                showSettingButton = item.isMyProfile,
                isVip = item.tier?.isEqualVip == true,
                isPrivate = isPrivate,
                updatingPerformanceVisibility = item.updatingPerformanceVisibilitySetting,
                updatingTradingActivityVisibility = item.updatingTradingActivityVisibilitySetting,
                isPerformancePublic = isPerformancePublic,
                isTradeHistoryPublic = isTradeHistoryPublic,
                isMyProfile = item.isMyProfile,
                isMyPerformancePrivate = isMyPerformancePrivate,
                isMyTradeHistoryPrivate = isMyTradeHistoryPrivate,
                isPerformancePagePrivate = !item.isMyProfile &&
                    (isMyPerformancePrivate || !isPerformancePublic),
                isTradeHistoryPagePrivate = !item.isMyProfile &&
                    (isMyTradeHistoryPrivate || !isTradeHistoryPublic),
                selectedTab = item.selectedTab,
                weeklyTop10Count = item.weeklyTop10Count,
                isInfluencer = item.isInfluencer,
                rankChip = item.weeklyLeaderboardRank.pnLRanking(),
                socialLinks =
                    if (item.isMyProfile && isPrivate) {
                        // On one's own profile, any non-public section hides the social links.
                        emptyList()
                    } else {
                        // A null social list becomes empty.
                        item.social ?: emptyList()
                    },
                performanceOverview = performanceOverview,
                tradeHistory = TradeHistoryRO.Factory.from(item.tradeHistoryVO, item.instrumentMap),
                followerCount = item.followerCount.toCommaSeparatedString(),
                followingCount = item.followingCount.toCommaSeparatedString(),
                isFollowing = item.isFollowing,
                isFollowUnfollowLoading = (item.isFollowing && item.isUnfollowRequestWaiting) ||
                    (!item.isFollowing && item.isFollowRequestWaiting),
                isFollowNotificationOn = false,
                notifications = item.notifications,
                updatingNotificationSettings = item.updatingNotificationSettings,
                bombiePromotionCode = item.bombiePromotionCode
            )
       }

        /**
         * Converts in UTC so the "UTC" label matches the shown time whatever the device zone.
         * Locale.ENGLISH keeps month names in English.
         */
        private fun formatInstantToLatestUpdate(instant: Instant): String {
            val localDateTime: LocalDateTime = instant.toLocalDateTime(TimeZone.UTC)

            // "MMM d, yyyy" gives an abbreviated month, an unpadded day and a four-digit year;
            // "HH:mm" is a 24-hour clock with zero-padded fields.
            val dateFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH)
            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)

            val formattedDate = localDateTime.date.toJavaLocalDate().format(dateFormatter)
            val formattedTime = localDateTime.time.toJavaLocalTime().format(timeFormatter)

            return "Latest update: $formattedDate at $formattedTime UTC"
        }

        /**
         * Uses the default locale's grouping separator, so 1234567 prints as 1,234,567 under an
         * English locale but may use another separator elsewhere.
         */
        private fun Long.toCommaSeparatedString(): String {
            return String.format("%,d", this)
        }
    }
}
