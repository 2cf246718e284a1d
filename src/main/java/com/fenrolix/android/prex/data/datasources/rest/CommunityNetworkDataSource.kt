/*
 * Wraps the community REST endpoints (position feeds, follows, leaderboards, feed translation and
 * reporting, and referral campaigns) in suspend functions. Each function makes exactly one API
 * call and passes its response to checkResponse from BaseNetworkDataSource. Functions with a DTO
 * return type hand back what checkResponse yields, while the Unit ones call it only for its own
 * handling. The class keeps no state beyond its two API clients, so calls may be made in any
 * order. The trading leaderboard calls go to prexRestApiV2, and all others go to prexRestApi.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.CreateSocialFeedDTO
import com.fenrolix.android.domain.data.repositories.dto.FollowUserNotificationsRequestBody
import com.fenrolix.android.domain.data.repositories.dto.LastTradeInfoDTO
import com.fenrolix.android.domain.data.repositories.dto.ReferralClaimRewardDTO
import com.fenrolix.android.domain.data.repositories.dto.ReferralDTO
import com.fenrolix.android.domain.data.repositories.dto.ReferralJoinDTO
import com.fenrolix.android.domain.data.repositories.dto.ReferralParticipateDTO
import com.fenrolix.android.domain.data.repositories.dto.SocialFeedDTO
import com.fenrolix.android.domain.data.repositories.dto.SymbolLeaderboardDTO
import com.fenrolix.android.domain.data.repositories.dto.TradingLeaderboardsDto
import com.fenrolix.android.domain.data.repositories.dto.TranslateFeedItemDTO
import com.fenrolix.android.domain.data.repositories.dto.UserFollowDTO
import com.fenrolix.android.entities.feed.ReportType
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class CommunityNetworkDataSource(
    private val prexRestApi: PrexRestApi,
    private val prexRestApiV2: PrexRestApiV2
) : BaseNetworkDataSource() {

    /**
     * Nullable cursor and feed type are passed on unchanged.
     */
    suspend fun getPositionFeeds(
        symbol: String,
        cursor: String? = null,
        feedType: String? = null
    ): SocialFeedDTO {
        // The cursor is sent as the API's after argument, so a null cursor asks for a page with no
        // after value.
        return checkResponse(
            prexRestApi.getPositionFeeds(
                symbol = symbol,
                after = cursor,
                feedType = feedType
            )
        )
    }

    suspend fun createPositionFeed(
        symbol: String,
        content: String?,
        positionId: String?,
        positionCardType: String?
    ) {
        // The content argument fills textContent; the position card is named by id and type.
        val body = CreateSocialFeedDTO(
            textContent = content,
            positionId = positionId,
            positionCardType = positionCardType
        )
        // The symbol is passed to the API alongside the body rather than inside it, and null body
        // fields are forwarded as they are.
        checkResponse(prexRestApi.createPositionFeed(symbol, body))
    }

    suspend fun deletePositionFeed(positionId: String, feedId: String) {
        // The argument order is positionId then feedId; swapping them would send each id to the
        // other parameter.
        checkResponse(prexRestApi.deletePositionFeed(positionId, feedId))
    }

    suspend fun getSymbolLeaderboard(symbol: String): SymbolLeaderboardDTO {
        return checkResponse(prexRestApi.getSymbolLeaderboard(symbol))
    }

    suspend fun followUser(userId: String) {
        checkResponse(prexRestApi.follow(userId))
    }

    suspend fun unfollowUser(userId: String) {
        checkResponse(prexRestApi.unfollow(userId))
    }

    suspend fun getFollowers(userId: String, cursor: String? = null): UserFollowDTO {
        return checkResponse(prexRestApi.getFollowers(userId, cursor))
    }

    suspend fun getFollowing(userId: String, cursor: String? = null): UserFollowDTO {
        return checkResponse(prexRestApi.getFollowing(userId, cursor))
    }

    suspend fun updateUserFollowNotifications(
        userId: String,
        requestBody: FollowUserNotificationsRequestBody
    ): UserFollowDTO {
        // The response is read as a UserFollowDTO, the same type that getFollowers and
        // getFollowing return.
        return checkResponse(prexRestApi.putFollowUserNotifications(userId, requestBody))
    }

    suspend fun translateFeedText(
        feedId: String,
        userId: String,
        language: String
    ): TranslateFeedItemDTO {
        return checkResponse(prexRestApi.translateFeedText(feedId, userId, language))
    }

    suspend fun reportFeed(feedId: String, userId: String, reportType: ReportType) {
        // The body is a one-entry map whose abuseType value is the enum constant's name, so
        // renaming a ReportType constant changes the string that is sent.
        checkResponse(
            prexRestApi.report(feedId, userId, mapOf("abuseType" to reportType.name))
        )
    }

    suspend fun getLastTrade(symbol: String): LastTradeInfoDTO {
        return checkResponse(prexRestApi.getLastTrade(symbol))
    }

    suspend fun updateFeedText(
        symbol: String,
        feedId: String,
        text: String,
        deletePositionCard: Boolean
    ) {
        // Both map values are strings: deletePositionCard is sent as "true" or "false" through
        // toString, whereas hideTradingLeaderboardRank sends its Boolean unconverted.
        checkResponse(
            prexRestApi.updateFeedText(
                symbol = symbol,
                feedId = feedId,
                body = mapOf(
                    "textContent" to text,
                    "deletePositionCard" to deletePositionCard.toString()
                )
            )
        )
    }

    suspend fun getTradingLeaderboards(type: String, period: String): TradingLeaderboardsDto {
        // The type and period strings are passed through to the V2 client without any checks here.
        return checkResponse(prexRestApiV2.getTradingLeaderboards(type, period))
    }

    suspend fun hideTradingLeaderboardRank(optOut: Boolean) {
        checkResponse(
            prexRestApiV2.hideTradingLeaderboardRank(
                mapOf(
                    "optOut" to optOut
                )
            )
        )
    }

    /**
     * community/feeds takes no symbol filter; the page after the feed [after] (the first page
     * without it), at most 25 items by default.
     */
    suspend fun getFeeds(after: String? = null, limit: Int = 25): SocialFeedDTO {
        // The limit is forwarded as the API's count argument; with no after and the default limit,
        // the call asks for the first 25 items.
        return checkResponse(
            prexRestApi.getFeeds(
                after = after,
                count = limit
            )
        )
    }

    suspend fun referral(campaignName: String): ReferralDTO {
        // campaignName is passed as a named argument, so the call does not depend on its position
        // in the API signature.
        return checkResponse(prexRestApi.referral(campaignName = campaignName))
    }

    suspend fun referralJoin(referralCode: String): ReferralJoinDTO {
        return checkResponse(prexRestApi.referralJoin(referralCode))
    }

    suspend fun referralParticipate(referralCode: String, userId: String): ReferralParticipateDTO {
        // Unlike referralJoin, this call sends the user id along with the referral code.
        return checkResponse(prexRestApi.referralParticipate(referralCode, userId))
    }

    suspend fun referralClaimReward(referralId: String): ReferralClaimRewardDTO {
        // Rewards are claimed by referral id, not by the referral code used in the join and
        // participate calls.
        return checkResponse(prexRestApi.referralClaimReward(referralId))
    }
}
