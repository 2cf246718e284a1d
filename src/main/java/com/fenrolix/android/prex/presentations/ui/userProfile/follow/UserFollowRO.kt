/*
 * Holds the render state for a screen with follower and following tabs, built from a UserFollowVO
 * through the companion Factory. createRO copies the selected tab and each list's loading and
 * paging flags, and maps every entry with toRO using the VO's myProfileId so that entries for the
 * viewer's own profile are marked. Placeholders are turned off: isNeedToShowPlaceHolder and
 * showPlaceHolder both return false, and placeholderRO returns the shared empty state.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow

import com.fenrolix.android.entities.profile.UserFollowVO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.component.PnLRanking

data class UserFollowRO(
    val selectedTab: UserFollowVO.ContentsTab,
    val followerList: List<FollowUserInfo>,
    val followingList: List<FollowUserInfo>,
    val isInitialFollowerLoading: Boolean,
    val isNextFollowerLoading: Boolean,
    val hasNextFollower: Boolean,
    val isInitialFollowingLoading: Boolean,
    val isNextFollowingLoading: Boolean,
    val hasNextFollowing: Boolean,
) : BasePlaceHolderRO {
    companion object Factory : BasePlaceHolderRO.Factory<UserFollowVO, UserFollowRO>() {

        /**
         * Following tab selected, both lists empty and every loading and hasNext flag false, so
         * this state reports nothing in progress and no further pages.
         */
        val empty = UserFollowRO(
            selectedTab = UserFollowVO.ContentsTab.Following,
            followerList = emptyList(),
            followingList = emptyList(),
            isInitialFollowerLoading = false,
            isNextFollowerLoading = false,
            hasNextFollower = false,
            isInitialFollowingLoading = false,
            isNextFollowingLoading = false,
            hasNextFollowing = false,
        )

        override fun UserFollowVO.placeholderRO(): UserFollowRO {
            return empty
        }

        override fun UserFollowVO.isNeedToShowPlaceHolder(): Boolean {
            return false
        }

        /**
         * Each list is mapped in order, one render entry per VO entry, and both use the same
         * myProfileId.
         */
        override fun UserFollowVO.createRO(): UserFollowRO {
            return UserFollowRO(
                selectedTab = selectedTab,
                followerList = followerList.map { it.toRO(myProfileId) },
                followingList = followingList.map { it.toRO(myProfileId) },
                isInitialFollowerLoading = isInitialFollowerLoading,
                isNextFollowerLoading = isNextFollowerLoading,
                hasNextFollower = hasNextFollower,
                isInitialFollowingLoading = isInitialFollowingLoading,
                isNextFollowingLoading = isNextFollowingLoading,
                hasNextFollowing = hasNextFollowing,
            )
        }
    }

    /**
     * isMine and weeklyLeaderboardRank are derived in toRO, and the other fields are copied from
     * the VO entry.
     */
    data class FollowUserInfo(
        val userProfileId: String,
        val isMine: Boolean,
        val nickname: String,
        val isFollowing: Boolean,
        val isVip: Boolean,
        val weeklyLeaderboardRank: PnLRanking?,
        val isLoading: Boolean,
        val followedAt: String,
    )

    /**
     * Always false, whatever the data, which matches isNeedToShowPlaceHolder.
     */
    override val showPlaceHolder: Boolean
        get() = false
}
