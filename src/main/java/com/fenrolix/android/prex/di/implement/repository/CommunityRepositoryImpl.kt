/*
 * Adapts CommunityNetworkDataSource to the CommunityRepository interface. Every override forwards
 * its arguments to one data source call. Where a result is returned, the response is converted
 * into an entity with toVO, toResContainer or toFeedListVO. The class keeps no state beyond the
 * injected data source, so its methods can be called in any order. Feed type, league, interval and
 * notification type are sent as enum name strings, and some nullable inputs and response fields
 * are replaced with defaults here.
 */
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
 * No call is wrapped in error handling, so any exception thrown by the data source reaches the
 * caller of the suspend function.
 */
class CommunityRepositoryImpl(
  private val communityNetworkDataSource: CommunityNetworkDataSource
)
  : CommunityRepository {
  override suspend fun getPositionFeeds(
    userId: String,
    type: SocialFeedVO.FeedType,
    lastId: String?
  )
    : SocialFeedVO {
    // The callers pass the symbol whose feed is read as the first argument. The cursor is passed
    // before the feed type name, so this positional order must match the data source parameters.
    // toVO receives the same feed type, so the result is mapped for the type that was requested.
    return communityNetworkDataSource
      .getPositionFeeds(userId,
                        lastId,
                        type.name)
      .toVO(type)
  }

  override suspend fun createPositionFeed(
    symbol: String,
    content: String?,
    positionId: String?,
    positionCardType: String?
  ) {
    // The data source result is not used, so callers learn only whether the call completed or
    // threw.
    communityNetworkDataSource
      .createPositionFeed(symbol, content, positionId, positionCardType)
  }

  override suspend fun deletePositionFeed(
    userId: String,
    feedId: String
  ) {
    // The callers pass the feed's symbol first.
    communityNetworkDataSource
      .deletePositionFeed(userId, feedId)
  }

  override suspend fun getSymbolLeaderboard(symbol: String?)
    : SymbolLeaderboardVO {
    // A null symbol is sent as an empty string, so the data source always gets a non-null value;
    // for example, getSymbolLeaderboard(null) sends symbol = "".
    return communityNetworkDataSource
      .getSymbolLeaderboard(symbol = symbol.orEmpty())
      .toVO()
  }

  override suspend fun followUser(targetUserId: String) {
    // The target user's id goes into the data source's userId parameter, so the id passed is the
    // user being followed, not the caller.
    communityNetworkDataSource
      .followUser(userId = targetUserId)
  }

  override suspend fun unfollowUser(targetUserId: String) {
    // As in followUser, the target user's id fills the data source's userId parameter.
    communityNetworkDataSource
      .unfollowUser(userId = targetUserId)
  }

  override suspend fun updateUserFollowNotifications(
    userId: String,
    notifications: List<UserProfileVO.UserProfileNotification>
  ) {
    // Each profile notification becomes one request entry holding its type's enum name and enabled
    // flag, in list order; an empty list produces a request body with no entries.
    communityNetworkDataSource
      .updateUserFollowNotifications(userId = userId,
                                     requestBody = FollowUserNotificationsRequestBody(notifications = notifications.map {
                                       FollowUserNotificationsRequestBody.FollowUserNotification(
                                         it.notificationType.name,
                                         it.enabled)
                                     }))
  }

  override suspend fun getFollowers(
    userId: String,
    cursor: String?
  )
    : UserFollowResContainer {
    // A null cursor is forwarded unchanged, and the response is converted into the shared follow
    // container type by toResContainer.
    return communityNetworkDataSource
      .getFollowers(userId = userId,
                    cursor = cursor)
      .toResContainer()
  }

  override suspend fun getFollowing(
    userId: String,
    cursor: String?
  )
    : UserFollowResContainer {
    // Uses the same cursor handling and conversion as getFollowers, so both lists share one result
    // shape.
    return communityNetworkDataSource
      .getFollowing(userId = userId,
                    cursor = cursor)
      .toResContainer()
  }

  /**
   * A missing translation comes back as an empty string, so callers cannot tell it apart from an
   * empty translation.
   */
  override suspend fun translateFeedText(
    symbol: String,
    feedId: String,
    language: String
  )
    : String {
    // Only the translated text is returned; any other fields in the response are discarded. The
    // data source sends its first two arguments as the symbol and feed id of the path.
    return communityNetworkDataSource
      .translateFeedText(symbol,
                         feedId,
                         language = language)
      .translatedTextContent.orEmpty()
  }

  override suspend fun reportFeed(
    symbol: String,
    feedId: String,
    reportType: ReportType
  ) {
    // The data source sends its first two arguments as the symbol and feed id of the path.
    communityNetworkDataSource
      .reportFeed(symbol,
                  feedId,
                  reportType = reportType)
  }

  /**
   * Returns null when the response has no lastTradeInfo or that info has no positionCard;
   * otherwise the position id and card type are copied and only the card is mapped with toVO.
   */
  override suspend fun getLastTrade(symbol: String): CommunityRepository.LastTradeInfo? {
    return communityNetworkDataSource.getLastTrade(symbol = symbol)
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
    symbol: String,
    feedId: String,
    text: String,
    deletePositionCard: Boolean
  ) {
    communityNetworkDataSource
      .updateFeedText(symbol = symbol,
                      feedId = feedId,
                      text = text,
                      deletePositionCard = deletePositionCard)
  }

  override suspend fun getWeeklyLeaderboards(
    interval: IntervalType,
    league: LeagueType
  ): TradingLeaderboardsVO {
    // The league is sent as the type and the interval as the period, both by name; the interval is
    // also passed to toVO, so the mapping gets the requested interval.
    return communityNetworkDataSource.getTradingLeaderboards(type = league.name,
                                                                   period = interval.name)
      .toVO(interval)
  }

  override suspend fun hideTradingLeaderboardRank(hidden: Boolean) {
    // The flag is not inverted: hidden = true is sent as optOut = true.
    communityNetworkDataSource.hideTradingLeaderboardRank(optOut = hidden)
  }

  override suspend fun getFeeds(
    userId: String?,
    size: Int
  ): FeedListVO {
    // A null userId is passed through as is, together with the requested page size.
    return communityNetworkDataSource.getFeeds(userId, size).toFeedListVO()
  }

  override suspend fun getSocialReferralCampaign(campaignId: String): SocialReferralVO {
    // campaignId goes both into the request and into toVO.
    return communityNetworkDataSource
      .referral(campaignName = campaignId)
      .toVO(campaignId)
  }

  override suspend fun referralClaimReward(campaignId: String): ReferralClaimRewardResponse {
    // The campaign id is sent in the data source's referralId parameter.
    return communityNetworkDataSource
      .referralClaimReward(referralId = campaignId)
      .toVO()
  }

  override suspend fun referralJoin(campaignId: String): ReferralJoinResponse {
    // Only the campaign id is sent, and the response is mapped with toVO.
    return communityNetworkDataSource
      .referralJoin(campaignId)
      .toVO()
  }

  override suspend fun referralParticipate(
    campaignName: String,
    referralCode: String
  ): ReferralParticipateResponse {
    // The data source sends its first argument as the campaign name and its second as the code.
    return communityNetworkDataSource
      .referralParticipate(campaignName, referralCode)
      .toVO()
  }
}
