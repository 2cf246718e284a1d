/*
 * Reduces view changes and domain states from follow-list loading and follow/unfollow actions into
 * a new `UserFollowVO`, always through `copy`, so the previous value object is never mutated.
 * Callers look up a reducer in `changeReducers` by the change's class and pass the change as `Any`
 * with the current VO. Each lambda casts the change to the class it is keyed under. List-loading
 * reducers act only when the state's `profileId` equals the VO's `profileId`. Follow/unfollow
 * reducers instead use `profileId` to find a user row in both lists, through two shared list
 * helpers.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow

import com.fenrolix.android.domain.domain.userprofile.FollowFailedState
import com.fenrolix.android.domain.domain.userprofile.FollowRequestWaitingState
import com.fenrolix.android.domain.domain.userprofile.FollowSuccessState
import com.fenrolix.android.domain.domain.userprofile.RequestFollowersFailedState
import com.fenrolix.android.domain.domain.userprofile.RequestFollowersSuccessState
import com.fenrolix.android.domain.domain.userprofile.RequestFollowingFailedState
import com.fenrolix.android.domain.domain.userprofile.RequestFollowingSuccessState
import com.fenrolix.android.domain.domain.userprofile.UnfollowFailedState
import com.fenrolix.android.domain.domain.userprofile.UnfollowRequestWaitingState
import com.fenrolix.android.domain.domain.userprofile.UnfollowSuccessState
import com.fenrolix.android.domain.domain.userprofile.WaitingFollowerListState
import com.fenrolix.android.domain.domain.userprofile.WaitingFollowingListState
import com.fenrolix.android.entities.profile.UserFollowVO
import kotlin.reflect.KClass

internal object ViewChangeReducers{

    /**
     * Replaces only `selectedTab`; every other field, including both lists and their loading
     * flags, carries over unchanged.
     */
    private val tabSelected: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        vo.copy(
            selectedTab = (change as ViewChange.TabSelected).tab,
        )
    }

    /**
     * A state for a different profile returns `vo` untouched. Otherwise exactly one of the two
     * follower flags ends up true. For example, `isInitialLoading = true` gives initial `true` and
     * next `false`, while `false` gives the reverse.
     */
    private val waitingFollowerListState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as WaitingFollowerListState

        stateData.takeIf { it.profileId == vo.profileId }?.let { data ->
            vo.copy(
                // 초기 로딩이면 initialLoading만, 아니면 loadingMore만 true
                isInitialFollowerLoading = data.isInitialLoading,
                isNextFollowerLoading = !data.isInitialLoading,
            )
        } ?: vo
    }

    /**
     * Same rule as the follower reducer above, applied to the following-list flags; states for
     * another `profileId` are ignored.
     */
    private val waitingFollowingListState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as WaitingFollowingListState

        stateData.takeIf { it.profileId == vo.profileId }?.let { data ->
            vo.copy(
                // 초기 로딩이면 initialLoading만, 아니면 loadingMore만 true
                isInitialFollowingLoading = data.isInitialLoading,
                isNextFollowingLoading = !data.isInitialLoading
            )
        } ?: vo
    }

    /**
     * An initial page replaces the list, and a later page appends to it. For example, 20 held plus
     * a next page of 20 gives 40, while an initial page of 20 gives 20. Appending does not drop
     * duplicates.
     */
    private val requestFollowersSucceedState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as RequestFollowersSuccessState

        stateData.takeIf { it.profileId == vo.profileId }?.let { data ->
            val newList = if (data.isInitialPage) {
                // 초기 페이지: 데이터로 덮어씀
                data.users
            } else {
                // 추가 페이지: 기존 리스트에 append
                vo.followerList + data.users
            }

            // Both follower loading flags are cleared whichever kind of page arrived. `hasNext`
            // from this response becomes the paging flag for the next request.
            vo.copy(
                isInitialFollowerLoading = false,
                isNextFollowerLoading = false,
                hasNextFollower = data.hasNext,
                followerList = newList
            )
        } ?: vo

    }

    /**
     * Mirrors the follower success reducer for the following list, with the same replace-or-append
     * rule and flag clearing.
     */
    private val requestFollowingSucceedState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as RequestFollowingSuccessState

        stateData.takeIf { it.profileId == vo.profileId }?.let { data ->
            val newList = if (data.isInitialPage) {
                // 초기 페이지: 데이터로 덮어씀
                data.users
            } else {
                // 추가 페이지: 기존 리스트에 append
                vo.followingList + data.users
            }

            vo.copy(
                isInitialFollowingLoading = false,
                isNextFollowingLoading = false,
                hasNextFollowing = data.hasNext,
                followingList = newList
            )
        } ?: vo
    }

    /**
     * Failure only clears the loading flags. `followerList` and `hasNextFollower` stay as they
     * were, so pages already loaded remain visible and paging can be retried.
     */
    private val requestFollowersFailedState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as RequestFollowersFailedState

        stateData.takeIf { it.profileId == vo.profileId }?.let {
            vo.copy(
                isInitialFollowerLoading = false,
                isNextFollowerLoading = false
            )
        } ?: vo
    }

    /**
     * Following-list counterpart of the follower failure reducer; the list and `hasNextFollowing`
     * are kept.
     */
    private val requestFollowingFailedState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as RequestFollowingFailedState

        stateData.takeIf { it.profileId == vo.profileId }?.let {
            vo.copy(
                isInitialFollowingLoading = false,
                isNextFollowingLoading = false
            )
        } ?: vo
    }

    /**
     * There is no check against `vo.profileId` here, because `data.profileId` names the target
     * user row rather than the profile being viewed. Both lists are updated because the same user
     * may appear in each.
     */
    private val followRequestWaitingState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as FollowRequestWaitingState
        stateData.let { data ->
            vo.copy(
                followerList = updateLoadingState(vo.followerList, data.profileId, true),
                followingList = updateLoadingState(vo.followingList, data.profileId, true)
            )
        }
    }

    /**
     * Unfollow waiting shows the same per-row loading indicator as follow waiting. Nothing in the
     * row records which action is pending.
     */
    private val unfollowRequestWaitingState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as UnfollowRequestWaitingState
        stateData.let { data ->
            vo.copy(
                followerList = updateLoadingState(vo.followerList, data.profileId, true),
                followingList = updateLoadingState(vo.followingList, data.profileId, true)
            )
        }
    }

    /**
     * Sets `isFollowing` to `true` and clears the row's loading flag in one copy, in both lists.
     */
    private val followSuccessState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as FollowSuccessState
        stateData.let { data ->
            vo.copy(
                followerList = stopLoadingAndIsFollowingState(vo.followerList, data.profileId, true),
                followingList = stopLoadingAndIsFollowingState(vo.followingList, data.profileId, true)
            )
        }
    }

    /**
     * Same as follow success, but sets `isFollowing` to `false`.
     */
    private val unfollowSuccessState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as UnfollowSuccessState
        stateData.let { data ->
            vo.copy(
                followerList = stopLoadingAndIsFollowingState(vo.followerList, data.profileId, false),
                followingList = stopLoadingAndIsFollowingState(vo.followingList, data.profileId, false)
            )
        }
    }

    /**
     * Failure only clears `isLoading`, leaving `isFollowing` at its value from before the request.
     */
    private val followFailedState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as FollowFailedState
        stateData.let { data ->
            vo.copy(
                followerList = updateLoadingState(vo.followerList, data.profileId, false),
                followingList = updateLoadingState(vo.followingList, data.profileId, false)
            )
        }
    }
    private val unfollowFailedState: suspend (Any, UserFollowVO) -> UserFollowVO = { change, vo ->
        val stateData = change as UnfollowFailedState
        stateData.let { data ->
            vo.copy(
                followerList = updateLoadingState(vo.followerList, data.profileId, false),
                followingList = updateLoadingState(vo.followingList, data.profileId, false)
            )
        }
    }

    /**
     * Each lambda casts its change to the class it is paired with here. Pairing a key with another
     * class's lambda would throw `ClassCastException` at reduce time.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, UserFollowVO) -> UserFollowVO> = mapOf(
        ViewChange.TabSelected::class to tabSelected,

        WaitingFollowerListState::class to waitingFollowerListState,
        WaitingFollowingListState::class to waitingFollowingListState,

        RequestFollowersSuccessState::class to requestFollowersSucceedState,
        RequestFollowingSuccessState::class to requestFollowingSucceedState,
        RequestFollowersFailedState::class to requestFollowersFailedState,
        RequestFollowingFailedState::class to requestFollowingFailedState,

        FollowRequestWaitingState::class to followRequestWaitingState,
        UnfollowRequestWaitingState::class to unfollowRequestWaitingState,
        FollowSuccessState::class to followSuccessState,
        UnfollowSuccessState::class to unfollowSuccessState,
        FollowFailedState::class to followFailedState,
        UnfollowFailedState::class to unfollowFailedState
    )

    /**
     * Copies the list and replaces only the first row whose `userProfileId` matches. For example,
     * with rows `[A, B, A]` only index 0 changes. With no match, an unchanged copy is returned. A
     * new list instance is returned on every call.
     */
    private fun updateLoadingState(users: List<UserFollowVO.FollowUserInfo>, profileId: String, isLoading: Boolean): List<UserFollowVO.FollowUserInfo>{
        val ret = users.toMutableList()
        val targetIndex = users.indexOfFirst {  it.userProfileId == profileId }
        if(targetIndex!=-1){
            ret[targetIndex] = ret[targetIndex].copy(isLoading = isLoading)
        }
        return ret
    }

    /**
     * Same lookup as `updateLoadingState`, but it sets `isFollowing` and forces `isLoading` to
     * `false` in a single copy of the matched row.
     */
    private fun stopLoadingAndIsFollowingState(users: List<UserFollowVO.FollowUserInfo>, profileId: String, isFollowing: Boolean): List<UserFollowVO.FollowUserInfo>{
        val ret = users.toMutableList()
        val targetIndex = users.indexOfFirst {  it.userProfileId == profileId }
        if(targetIndex!=-1){
            ret[targetIndex] = ret[targetIndex].copy(isFollowing = isFollowing, isLoading = false)
        }
        return ret
    }
}
