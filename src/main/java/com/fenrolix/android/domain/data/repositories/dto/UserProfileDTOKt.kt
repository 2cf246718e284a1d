/*
 * Maps profile data into UserProfileVO and turns string codes for tier, social type, visibility,
 * notification type and period into enum entries. Unmatched codes fall back to fixed defaults,
 * except tier. Every pending or loading flag starts false, and the trade history and instrument
 * map start empty.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.profile.TradeHistoryVO
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.kotlinUtils.extension.orFalse

/**
 * userId is passed in separately and becomes profileId.
 */
fun UserProfileDTO.toVO(
    userId: String,
): UserProfileVO {

    return UserProfileVO(
        profileId = userId,
        updatingPerformanceVisibilitySetting = false,
        nickname = nickname,
        tier = UserTierStatus.entries.find { it.name == tier },
        weeklyLeaderboardRank = weeklyLeaderboardRank,
        tradedInLast7Days = tradedInLast7Days,
        social = socialProfiles?.map { it.toVO() },
        updatingTradingActivityVisibilitySetting = false,
        updatingNotificationSettings = false,
        settings = settings.toVO(),
        mySettings = mySettings.toVO(),
        isMyProfile = isMyProfile,
        performanceOverview = performanceOverview?.toVO() ?: UserProfileVO.PerformanceOverview(),
        tradeHistoryVO = TradeHistoryVO.empty,
        instrumentMap = emptyMap(),
        followerCount = followersCount,
        followingCount = followingCount,
        isFollowRequestWaiting = false,
        isUnfollowRequestWaiting = false,
        isFollowing = isFollowing,
        notifications = notifications?.map {
            // The match ignores case, so "post" finds POST, and a type with no match also becomes
            // POST; a null list yields an empty list.
            UserProfileVO.UserProfileNotification(
                notificationType = UserProfileVO.NotificationType.entries.find { type ->
                    type.name.equals(it.notificationType, ignoreCase = true)
                } ?: UserProfileVO.NotificationType.POST,
                enabled = it.enabled
            )
        } ?: listOf(),
        isLoading = false,
        bombiePromotionCode = bombiePromotionCode,
        isInfluencer = isInfluencer.orFalse(),
        weeklyTop10Count = weeklyTop10Count?.toInt() ?: 0
    )
}

/**
 * Social types need an exact, case-sensitive name match, and anything else becomes UNKNOWN.
 */
fun UserProfileDTO.Social.toVO(): UserProfileVO.Social {
    return UserProfileVO.Social(
        socialType = UserProfileVO.SocialType.entries.find { it.name == socialType }
            ?: UserProfileVO.SocialType.UNKNOWN,
        iconUrl = iconUrl,
        profileUrl = profileUrl
    )
}

/**
 * Both visibilities match ignoring case and become PRIVATE when no entry matches.
 */
fun UserProfileDTO.Settings.toVO(): UserProfileVO.Settings {
    return UserProfileVO.Settings(
        performanceVisibility = UserProfileVO.Visibility.entries.find { it.name.equals(performanceVisibility, ignoreCase = true) }
            ?: UserProfileVO.Visibility.PRIVATE,
        tradeHistoryVisibility = UserProfileVO.Visibility.entries.find { it.name.equals(tradeHistoryVisibility, ignoreCase = true) }
            ?: UserProfileVO.Visibility.PRIVATE
    )
}
/**
 * Compares the string exactly with each Period's period value, so D3 comes back both for its own
 * code and for any unmatched string.
 */
fun String.toPeriod(): UserProfileVO.Period {
    return when (this) {
        UserProfileVO.Period.D3.period -> UserProfileVO.Period.D3
        UserProfileVO.Period.D7.period -> UserProfileVO.Period.D7
        UserProfileVO.Period.D30.period -> UserProfileVO.Period.D30
        else -> UserProfileVO.Period.D3
    }
}
