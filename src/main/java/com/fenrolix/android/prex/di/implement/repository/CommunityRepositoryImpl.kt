package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.dto.FollowUserNotificationsRequestBody
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.domain.data.repositories.dto.toResContainer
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
import com.fenrolix.android.prex.data.datasources.rest.CommunityNetworkDataSource
import com.fenrolix.core.repository.CommunityRepository

/**
 * Each method delegates directly to the network data source and converts the response. Nothing
 * here catches exceptions, so data source failures reach the caller unchanged.
 */
class CommunityRepositoryImpl(
  private val communityNetworkDataSource: CommunityNetworkDataSource
)
  : CommunityRepository {
  override suspend fun getPositionFeeds(
    userId: String,
    feedType: SocialFeedVO.FeedType,
    cursor: String
  )
    : SocialFeedVO {
    // The cursor is passed before the feed type name, so this positional order must match the data
    // source parameters. The flag is true only for FeedType.POST. toVO receives the same feedType,
    // so the result is mapped for the type that was requested.
    return communityNetworkDataSource
      .getPositionFeeds(userId,
                        cursor,
                        feedType.name,
                        (feedType == SocialFeedVO.FeedType.POST))
      .toVO(feedType)
  }

  override suspend fun createPositionFeed(
    symbol: String,
    contextId: String,
    feedType: String,
    text: String
  ) {
    communityNetworkDataSource
      .createPositionFeed(symbol, contextId, feedType, text)
  }

  override suspend fun deletePositionFeed(
    feedType: String,
    contextId: String
  ) {
    communityNetworkDataSource
      .deletePositionFeed(feedType = feedType, contextId = contextId)
  }

  override suspend fun getSymbolLeaderboard(symbol: String)
    : SymbolLeaderboardVO {
    return communityNetworkDataSource
      .getSymbolLeaderboard(symbol = symbol)
      .toVO()
  }

  override suspend fun followUser(userId: String) {
    communityNetworkDataSource
      .followUser(userId = userId)
  }

  override suspend fun unfollowUser(userId: String) {
    communityNetworkDataSource
      .unfollowUser(userId = userId)
  }

  override suspend fun updateUserFollowNotifications(
    userId: String,
    notifications: List<UserProfileVO.UserProfileNotification>
  ) {
    // Each notification is sent as its type name plus its enabled flag. An empty list sends an
    // empty notifications list rather than skipping the call.
    communityNetworkDataSource
      .updateUserFollowNotifications(userId = userId,
                                     body = FollowUserNotificationsRequestBody(notifications = notifications.map {
                                       FollowUserNotificationsRequestBody.FollowUserNotification(
                                         it.notificationType.name,
                                         it.enabled)
                                     }))
  }

  override suspend fun getFollowers(
    userId: String,
    cursor: String
  )
    : UserFollowResContainer {
    return communityNetworkDataSource
      .getFollowers(userId = userId,
                    cursor = cursor)
      .toResContainer()
  }

  override suspend fun getFollowing(
    userId: String,
    cursor: String
  )
    : UserFollowResContainer {
    return communityNetworkDataSource
      .getFollowing(userId = userId,
                    cursor = cursor)
      .toResContainer()
  }

  override suspend fun translateFeedText(
    feedType: String,
    contextId: String,
    language: String
  )
    : String {
    // Only the translated text is returned; any other fields in the response are discarded.
    return communityNetworkDataSource
      .translateFeedText(feedType = feedType,
                         contextId = contextId,
                         language = language)
      .translatedTextContent
  }

  override suspend fun reportFeed(
    feedType: String,
    contextId: String,
    reason: ReportType
  ) {
    communityNetworkDataSource
      .reportFeed(feedType = feedType,
                  contextId = contextId,
                  reason = reason)
  }

  /**
   * Returns null when the response has no last trade info, or when that info has no position card.
   * A trade without a card is dropped rather than returned with a missing card.
   */
  override suspend fun getLastTrade(userId: String): CommunityRepository.LastTradeInfo? {
    return communityNetworkDataSource.getLastTrade(userId = userId)
      .lastTradeInfo
      ?.let { lastTrade ->
        lastTrade.positionCard?.let {
          CommunityRepository.LastTradeInfo(
            lastTrade.positionId,
            lastTrade.positionCardType,
            it.toVO())
        }
      }
  }

  override suspend fun updateFeedText(
    feedType: String,
    contextId: String,
    text: String,
    mention: Boolean
  ) {
    communityNetworkDataSource
      .updateFeedText(feedType = feedType,
                      contextId = contextId,
                      text = text,
                      mention = mention)
  }

  override suspend fun getWeeklyLeaderboards(
    intervalType: IntervalType,
    leagueType: LeagueType
  ): TradingLeaderboardsVO {
    // Enum constant names are sent as plain strings, so renaming a LeagueType or IntervalType
    // constant changes the value sent in the request. intervalType is also passed to toVO for
    // mapping the result.
    return communityNetworkDataSource.getTradingLeaderboards(leagueType = leagueType.name,
                                                                   intervalType = intervalType.name)
      .toVO(intervalType)
  }

  override suspend fun hideTradingLeaderboardRank(hide: Boolean) {
    communityNetworkDataSource.hideTradingLeaderboardRank(hide = hide)
  }

  override suspend fun getFeeds(
    cursor: String,
    limit: Int
  ): FeedListVO {
    return communityNetworkDataSource.getFeeds(cursor, limit).toFeedListVO()
  }

  override suspend fun getSocialReferralCampaign(userId: String): SocialReferralVO {
    // userId goes both into the request and into toVO, so the mapped campaign depends on the
    // caller's id as well as the response.
    return communityNetworkDataSource
      .referral(userId = userId)
      .toVO(userId)
  }

  override suspend fun referralClaimReward(userId: String): ReferralClaimRewardResponse {
    return communityNetworkDataSource
      .referralClaimReward(userId = userId)
      .toVO()
  }

  override suspend fun referralJoin(userId: String): ReferralJoinResponse {
    return communityNetworkDataSource
      .referralJoin(userId)
      .toVO()
  }

  override suspend fun referralParticipate(
    userId: String,
    code: String
  ): ReferralParticipateResponse {
    return communityNetworkDataSource
      .referralParticipate(userId, code)
      .toVO()
  }
}
