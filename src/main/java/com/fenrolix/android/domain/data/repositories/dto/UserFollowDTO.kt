/*
 * Carries one page of a follow list as received, with hasNext marking whether more users remain
 * after this page.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class  UserFollowDTO(
    val hasNext: Boolean,
    val users: List<FollowUserInfo>
) {
    data class FollowUserInfo(
        val userProfileId: String,
        val nickname: String,
        val isFollowing: Boolean,
        val isVip: Boolean,
        val weeklyLeaderboardRank: Int?,
        val followedAt: String
    )
}
