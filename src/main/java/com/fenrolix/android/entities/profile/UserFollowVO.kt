/*
 * Holds the state for one profile's follower and following lists: the selected tab, and for each
 * list its own initial-load flag, next-page flag, has-more flag and loaded entries. Because the
 * two lists use parallel sets of fields, each keeps its paging state apart from the other.
 */
package com.fenrolix.android.entities.profile

data class UserFollowVO(
    val profileId: String,
    val myProfileId: String,
    val selectedTab: ContentsTab = ContentsTab.Followers,
    val isInitialFollowerLoading: Boolean,
    val isNextFollowerLoading: Boolean,
    val hasNextFollower: Boolean,
    val followerList: List<FollowUserInfo>,
    val isInitialFollowingLoading: Boolean,
    val isNextFollowingLoading: Boolean,
    val hasNextFollowing: Boolean,
    val followingList: List<FollowUserInfo>,
) {
    /**
     * One entry in either list, with its own isLoading flag apart from the list-level loading
     * flags.
     */
    data class FollowUserInfo(
        val userProfileId: String,
        val nickname: String,
        val isFollowing: Boolean,
        val isVip: Boolean,
        val weeklyLeaderboardRank: Int?,
        val followedAt: String,
        val isLoading: Boolean,
    )

    enum class ContentsTab(val tabName: String) {
        Followers("Followers"),
        Following("Following")
    }

    companion object {
        /**
         * Starting value with blank ids, the Followers tab, no loading flags set and empty lists.
         */
        val empty = UserFollowVO(
            profileId = "",
            myProfileId = "",
            selectedTab = ContentsTab.Followers,
            isInitialFollowerLoading = false,
            isNextFollowerLoading = false,
            hasNextFollower = false,
            followerList = listOf(),
            isInitialFollowingLoading = false,
            isNextFollowingLoading = false,
            hasNextFollowing = false,
            followingList = listOf(),
        )
    }
}
