/*
 * Converts one VO follow entry into its render form, using the viewer's profile id to decide
 * ownership.
 */
@file:JvmName("UserFollowROKt")

package com.fenrolix.android.prex.presentations.ui.userProfile.follow

import com.fenrolix.android.entities.profile.UserFollowVO
import com.fenrolix.core.component.pnLRanking

/**
 * isMine is true only on an exact id match; a null rank stays null, and any other rank goes
 * through pnLRanking.
 */
fun UserFollowVO.FollowUserInfo.toRO(myProfileId: String): UserFollowRO.FollowUserInfo {
    return UserFollowRO.FollowUserInfo(
        userProfileId = userProfileId,
        isMine = userProfileId == myProfileId,
        nickname = nickname,
        isFollowing = isFollowing,
        isVip = isVip,
        weeklyLeaderboardRank = weeklyLeaderboardRank?.pnLRanking(),
        isLoading = isLoading,
        followedAt = followedAt,
    )
}
