/*
 * Renders one follow tab as a pull-to-refresh list of users that asks for the next page as
 * scrolling nears the end. All data and loading flags come from the caller, and each user action
 * is passed back through a callback with the tapped user. The Box stacks the empty message, the
 * list and the refresh indicator.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.fenrolix.android.entities.profile.UserFollowVO
import com.fenrolix.android.prex.ext.lastVisibleItemIndex
import com.fenrolix.android.prex.presentations.ui.userProfile.follow.UserFollowRO
import com.fenrolix.core.ext.itemConditional

@Composable
fun FollowUserListPage(tab: UserFollowVO.ContentsTab, isRefreshing: Boolean, isLoadingMore: Boolean, users: List<UserFollowRO.FollowUserInfo>, lazyListState: LazyListState, onRefresh: () -> Unit = {}, onListBottomHit: () -> Unit = {}, onClickProfile: ((UserFollowRO.FollowUserInfo) -> Unit) = {}, onClickFollow: ((UserFollowRO.FollowUserInfo) -> Unit) = {}, onStart: () -> Unit = {}) {
    val lastVisibleItemIndex = lazyListState.lastVisibleItemIndex()
    // Load the next page once the list is scrolled to four items before its end
    LaunchedEffect(lastVisibleItemIndex) {
        // With 20 users, this fires once item 15 or later becomes the last visible one.
        if (lazyListState.lastVisibleItemIndex() >= users.lastIndex - 4) {
            onListBottomHit()
        }
    }
    // Runs on every ON_START of the lifecycle owner, including each return to this screen, not
    // only the first display.
    LifecycleEventEffect(event = Lifecycle.Event.ON_START) {
        onStart()
    }
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {
        // The empty message shows only when a refresh is not running and there are no users. It
        // sits behind the list rather than replacing it.
        if (!isRefreshing) {
            if (users.isEmpty()) {
                EmptyFollowUsers(if (tab == UserFollowVO.ContentsTab.Followers) "No followers yet." else "No following users yet.")
            }
        }
        LazyColumn(modifier = Modifier.fillMaxWidth(), state = lazyListState, verticalArrangement = Arrangement.spacedBy(10.dp), contentPadding = PaddingValues(top = 16.dp)) {
            // Keying by userProfileId keeps each row's state with its user when the list changes;
            // Compose requires these keys to be unique.
            itemsIndexed(users, key = { _, item -> item.userProfileId }) { _, listItem ->

                with(listItem) {
                    // Both click lambdas pass the whole listItem, so handlers get the user's id
                    // and current flags.
                    FollowItem(Modifier.padding(horizontal = 16.dp), isMine, isVip, nickname, weeklyLeaderboardRank, isFollowing, isLoading, { onClickProfile(listItem) }, { onClickFollow(listItem) })
                }

            }
            itemConditional(isLoadingMore) {
                FollowUserListLoadingItem()
            }
        }
        // Declared last so it draws above the list, centered at the top.
        PullRefreshIndicator(modifier = Modifier.align(alignment = Alignment.TopCenter), refreshing = isRefreshing, state = pullRefreshState)
    }

}
