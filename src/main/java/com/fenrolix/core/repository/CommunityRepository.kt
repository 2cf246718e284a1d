package com.fenrolix.core.repository

import com.fenrolix.android.entities.feed.FeedListVO
import com.fenrolix.android.entities.feed.ReportType
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.feed.SymbolLeaderboardVO
import com.fenrolix.android.entities.profile.UserFollowResContainer
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.referral.socialReferral.ReferralClaimRewardResponse
import com.fenrolix.android.entities.referral.socialReferral.ReferralJoinResponse
import com.fenrolix.android.entities.referral.socialReferral.ReferralParticipateResponse
import com.fenrolix.android.entities.referral.socialReferral.SocialReferralVO
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardsVO

/**
 * Groups feed, follow, position feed, social referral and leaderboard calls.
 */
interface CommunityRepository {

    // Feed
    suspend fun getFeeds(userId: String? = null, size: Int = 25): FeedListVO

    suspend fun updateFeedText(feedId: String, text: String, lang: String, isPublic: Boolean)

    /**
     * The translation comes back as a plain String, not a feed object.
     */
    suspend fun translateFeedText(feedId: String, text: String, language: String): String

    suspend fun reportFeed(feedId: String, reason: String, reportType: ReportType)

    // Follow, Unfollow
    suspend fun getFollowers(
        userId: String,
        cursor: String? = null,
    ): UserFollowResContainer

    /**
     * cursor defaults to null, for a call made without a paging cursor.
     */
    suspend fun getFollowing(
        userId: String,
        cursor: String? = null,
    ): UserFollowResContainer

    suspend fun followUser(targetUserId: String)

    suspend fun unfollowUser(targetUserId: String)

    suspend fun updateUserFollowNotifications(
        userId: String,
        notifications: List<UserProfileVO.UserProfileNotification>
    )

    /**
     * symbol is nullable, so a call may name no symbol.
     */
    suspend fun getSymbolLeaderboard(symbol: String?): SymbolLeaderboardVO

    // Position Feed
    suspend fun getPositionFeeds(
        userId: String,
        type: SocialFeedVO.FeedType,
        lastId: String? = null,
    ): SocialFeedVO

    suspend fun deletePositionFeed(
        userId: String,
        feedId: String,
    )

    /**
     * content, positionId and positionCardType may be null.
     */
    suspend fun createPositionFeed(
        symbol: String,
        content: String?,
        positionId: String?,
        positionCardType: String?
    )

    /**
     * userId is nullable here, unlike the other position feed calls.
     */
    suspend fun getLastTrade(userId: String?): LastTradeInfo

    /**
     * Pairs the position id and card type strings with the card itself.
     */
    data class LastTradeInfo(
        val positionId: String,
        val positionCardType: String,
        val positionCard: SocialFeedVO.PositionCard
    )

    // Social Referral
    suspend fun getSocialReferralCampaign(campaignId: String): SocialReferralVO

    suspend fun referralJoin(campaignId: String): ReferralJoinResponse

    suspend fun referralParticipate(campaignId: String, eventId: String): ReferralParticipateResponse

    suspend fun referralClaimReward(campaignId: String): ReferralClaimRewardResponse

    // region Competition
    suspend fun getWeeklyLeaderboards(
        interval: IntervalType,
        league: LeagueType
    ): TradingLeaderboardsVO

    /**
     * hidden sets whether the rank is hidden.
     */
    suspend fun hideTradingLeaderboardRank(hidden: Boolean)
    // endregion
}
