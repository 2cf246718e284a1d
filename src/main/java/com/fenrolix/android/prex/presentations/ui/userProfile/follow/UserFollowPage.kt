/*
 * Shows a screen with two tabs, one listing followers and one listing followed users, each on its
 * own page of a horizontal pager. The first overload gets the view model through Hilt, collects
 * its `ro` state and wires the callbacks it passes to `vm.userAction`. The second overload is
 * stateless and keeps the pager and `ro.selectedTab` in step both ways. A change of
 * `ro.selectedTab` animates the pager, and a change of the pager's current page is reported back
 * through `onTabSelected`. While `ro.showPlaceHolder` is true, the tabs are disabled and the pager
 * cannot be swiped.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.profile.UserFollowVO
import com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable.FollowUserListPage
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexTabRow
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.prexTabRowStyle
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.launch

@Composable
fun UserFollowPage() {
    // `hiltViewModel` resolves `UserFollowViewModel` for the current ViewModel store owner, so
    // recompositions reuse the same instance.
    val vm = hiltViewModel<UserFollowViewModel>()
    // `collectAsStateWithLifecycle` collects `vm.ro` only while the lifecycle is at least STARTED,
    // and each new value recomposes the stateless overload below.
    val ro by vm.ro.collectAsStateWithLifecycle()
    // `onClickTab` is not passed here, so it keeps its empty default. Tab selection still reaches
    // the view model through the `currentPage` effect in the stateless overload.
    UserFollowPage(
        ro = ro,
        onClickNavigateBack = { vm.userAction.onClickNavigateBack() },
        onTabSelected = { vm.userAction.onProfileTabSelected(it) },
        onRefresh = { vm.userAction.onRefresh(it) },
        onListBottomHit = { vm.userAction.onListBottomHit(it) },
        onClickProfile = { vm.userAction.onClickProfile(it) },
        onClickFollow = { tab, info -> vm.userAction.onClickFollow(tab, info) },
        onFollowPageView = { vm.userAction.onFollowPageView(it) },
    )
}

@Composable
fun UserFollowPage(
    ro: UserFollowRO,
    onClickNavigateBack: () -> Unit = {},
    onTabSelected: (UserFollowVO.ContentsTab) -> Unit = {},
    onClickTab: (UserFollowVO.ContentsTab) -> Unit = {},
    onRefresh: (UserFollowVO.ContentsTab) -> Unit = {},
    onListBottomHit: (UserFollowVO.ContentsTab) -> Unit = {},
    onClickProfile: (UserFollowRO.FollowUserInfo) -> Unit = {},
    onClickFollow: (UserFollowVO.ContentsTab, UserFollowRO.FollowUserInfo) -> Unit = { _, _ -> },
    onFollowPageView: (UserFollowVO.ContentsTab) -> Unit = {},
) {
    // Each tab gets its own list state, remembered outside the pager. This lets each tab keep its
    // scroll position when the pager disposes an off-screen page.
    val followerListState = rememberLazyListState()
    val followingListState = rememberLazyListState()
    // Pages map one-to-one to `ContentsTab` entries by ordinal. For example, a selected tab with
    // ordinal 1 opens the pager on page 1, and the page count equals the number of entries.
    val pagerState = rememberPagerState(ro.selectedTab.ordinal) { UserFollowVO.ContentsTab.entries.size }
    val coroutineScope = rememberCoroutineScope()
    // This effect is keyed on the ordinal, so it re-runs only when the view model selects a
    // different tab. When that echo comes from the pager itself, it scrolls to the page already
    // shown.
    LaunchedEffect(ro.selectedTab.ordinal) {
        pagerState.animateScrollToPage(ro.selectedTab.ordinal)
    }
    // This runs on first composition and on every `currentPage` change, so both the initial page
    // and swiped pages are reported.
    LaunchedEffect(pagerState.currentPage) {
        // `firstOrNull` skips the callback when no entry has that ordinal, instead of throwing.
        UserFollowVO.ContentsTab.entries
            .firstOrNull { it.ordinal == pagerState.currentPage }
            ?.also {
                onTabSelected.invoke(it)
            }
    }
    PrexScaffold(topBar = {
        PrexAppBar(
            modifier = Modifier.fillMaxWidth(),
            navigation = PrexAppBarNavigation.Back(
                onClick = { onClickNavigateBack() },
            ),
        )
    }) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The selected index comes from the pager, not from `ro`, so the indicator follows a
            // swipe before the view model answers.
            PrexTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                style = prexTabRowStyle().copy(
                    backgroundColor = PrexTheme.color.neutral6
                ),
            ) { style ->
                UserFollowVO.ContentsTab.entries.forEach { tab ->
                    val selected = pagerState.currentPage == tab.ordinal
                    // The click starts the scroll animation in the remembered scope and then calls
                    // `onClickTab` at once, without waiting for the animation to finish.
                    Tab(
                        selected = selected,
                        onClick = {
                            coroutineScope.launch {
                                // `animateScrollToPage` is a suspend function, so it needs the
                                // coroutine scope rather than a direct call from the click
                                // handler.
                                pagerState.animateScrollToPage(tab.ordinal)
                            }
                            onClickTab.invoke(tab)
                        },
                        enabled = ro.showPlaceHolder == false,
                        text = {
                            Row(
                                modifier = Modifier.fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Text color uses the same `currentPage` test as `selected`, so
                                // the label and the indicator change together.
                                PrexText(
                                    modifier = Modifier,
                                    text = tab.tabName,
                                    color = style.tabTextColor(
                                        selected = pagerState.currentPage == tab.ordinal,
                                    ),
                                    style = PrexTheme.typeScale.textStrongL,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        },
                    )
                }
            }
            // The placeholder covers the pager while loading, and user scrolling is turned off
            // then, matching the disabled tabs.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .prexPlaceholder(visible = ro.showPlaceHolder),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = ro.showPlaceHolder.not()
            ) { page ->
                val tab = UserFollowVO.ContentsTab.entries.getOrNull(page) ?: UserFollowVO.ContentsTab.Followers
                // The `when` covers every entry without an `else`, so adding a tab makes this fail
                // to compile until it gets a branch.
                when(tab) {
                    UserFollowVO.ContentsTab.Followers -> {
                        // Each callback captures this page's tab so the view model knows which
                        // list is involved. `onStart` reports a page view for the tab.
                        FollowUserListPage(
                            tab = tab,
                            isRefreshing = ro.isInitialFollowerLoading,
                            isLoadingMore = ro.hasNextFollower,
                            users = ro.followerList,
                            lazyListState = followerListState,
                            onRefresh = { onRefresh.invoke(tab) },
                            onListBottomHit = { onListBottomHit.invoke(tab) },
                            onClickProfile = onClickProfile,
                            onClickFollow = { onClickFollow(tab, it) },
                            onStart = { onFollowPageView(tab) },
                        )
                    }
                    UserFollowVO.ContentsTab.Following -> {
                        // This mirrors the follower page, but reads the following fields and uses
                        // its own list state.
                        FollowUserListPage(
                            tab = tab,
                            isRefreshing = ro.isInitialFollowingLoading,
                            isLoadingMore = ro.hasNextFollowing,
                            users = ro.followingList,
                            lazyListState = followingListState,
                            onRefresh = { onRefresh.invoke(tab) },
                            onListBottomHit = { onListBottomHit.invoke(tab) },
                            onClickProfile = onClickProfile,
                            onClickFollow = { onClickFollow(tab, it) },
                            onStart = { onFollowPageView(tab) },
                        )
                    }
                }
            }
        }
    }
}
