/*
 * Converts a follow-list page into the UserFollowResContainer the app uses, copying every user
 * field one-to-one and keeping hasNext.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.profile.UserFollowResContainer
import com.fenrolix.android.entities.profile.UserFollowVO

fun UserFollowDTO.toResContainer() = UserFollowResContainer(
    hasNext = hasNext,
    users = users.map {
        // Each mapped entry starts with isLoading false, and the users keep the order and count
        // they had in the page.
        UserFollowVO.FollowUserInfo(
            userProfileId = it.userProfileId,
            nickname = it.nickname,
            isFollowing = it.isFollowing,
            isVip = it.isVip,
            weeklyLeaderboardRank = it.weeklyLeaderboardRank,
            followedAt = it.followedAt,
            isLoading = false
        )
    }
)
