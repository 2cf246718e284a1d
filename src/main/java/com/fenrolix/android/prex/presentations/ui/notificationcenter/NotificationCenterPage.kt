/*
 * Shows the notification centre screen in Jetpack Compose, backed by a Hilt-provided
 * NotificationCenterViewModel. The page collects the view model's NotificationCenterRO as
 * lifecycle-aware state and passes it down with the view model's NotificationCenterUserAction.
 * Clicks, pulls and scroll positions all go back through that action object. The body shows either
 * an empty layout or a list of date headers, notification rows and a load-more spinner. It reports
 * the last visible itemList position and keeps a local refreshing flag that mirrors
 * RO.isRefreshing.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.ext.fromHex
import com.fenrolix.android.prex.ext.lastVisibleItemIndex
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Gets its view model from Hilt and passes it, with the current lifecycle owner, to
 * LifeCycleEffect. The top bar's back arrow and settings icon call the view model and its user
 * action directly; everything below the bar is left to NotificationCenterBody.
 */
@Composable
internal fun NotificationCenterPage() {
    val viewModel = hiltViewModel<NotificationCenterViewModel>()
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so in the
    // background the screen keeps the last RO it received.
    val notificationCenterRO by viewModel.notificationCenterRO.collectAsStateWithLifecycle()
    val notificationCenterUserAction = viewModel.notificationCenterUserAction

    // The constant key never changes, so onPageStarted runs once when the page enters composition,
    // not on each recomposition.
    LaunchedEffect(true) {
        viewModel.onPageStarted()
    }

    BackHandler(false) {
        viewModel.navigateUp()
    }

    // On the settings icon, singleClickable is chained before padding, so the tap area includes
    // the 9dp and 16dp padding as well as the drawable.
    PrexScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.fdsColor.bgDefaultLevel0),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    modifier = Modifier.taid("back_icon"),
                    onClick = { viewModel.navigateUp() },
                ),
                title = { PrexText("Notification Center") },
                actions = {
                    PrexIcon(
                        modifier = Modifier
                            .taid("tab_notification_setting_icon")
                            .singleClickable { notificationCenterUserAction.onClickSettings() }
                            .padding(
                                vertical = 9.dp,
                                horizontal = 16.dp,
                            ),
                        resId = R.drawable.ic_settings,
                    )
                },
            )
        },
    ) {
        NotificationCenterBody(notificationCenterRO = notificationCenterRO, notificationCenterUserAction = notificationCenterUserAction)
    }
}

/**
 * Holds UI-only state: the scroll state, which only the non-empty list uses, and a refreshing flag
 * that the pull gesture raises and the RO later overwrites.
 */
@Composable
private fun NotificationCenterBody(
    notificationCenterRO: NotificationCenterRO,
    notificationCenterUserAction: NotificationCenterUserAction,
) {
    val state = rememberLazyListState()
    val isRefreshingState = remember { mutableStateOf(false) }
    // onRefresh raises the local flag before calling onPullToRefresh; only the isRefreshing effect
    // below ever lowers it again.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshingState.value,
        onRefresh = {
            isRefreshingState.value = true
            notificationCenterUserAction.onPullToRefresh()
        },
    )

    // Keyed on the last visible index, so this runs again each time scrolling changes it. The
    // view model takes an itemList position: the refresh notice, when shown, takes the list's index 0.
    LaunchedEffect(state.lastVisibleItemIndex()) {
        // Example: with the notice shown and ten items, index 0 is the notice, 1 to 10 are the
        // items and 11 is the bottom spacer. A visible spacer reports 11 - 1 = 10, which is one
        // past the last itemList index. Without the notice the spacer is index 10 and also reports
        // 10.
        notificationCenterUserAction.onLastVisibleIndexChanged(state.lastVisibleItemIndex() - if (notificationCenterRO.showRefreshNotice) 1 else 0)
    }

    // Runs when RO.isRefreshing or the local flag changes value, and then overwrites the local flag
    // set by the pull.
    LaunchedEffect(notificationCenterRO.isRefreshing, isRefreshingState.value) {
        // Trace: a pull sets the flag to true, the key changes, and this copies RO.isRefreshing
        // back, which stays false until the view model reports a refresh. After that the flag
        // follows RO up to true and back to false.
        isRefreshingState.value = notificationCenterRO.isRefreshing
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // pullRefresh on this Box catches the gesture in both branches. PullRefreshIndicator is
        // the Box's last child, so it draws above either list, centred at the top.
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // In the empty state the notification list is not composed; the empty body sits in a
            // scrollable column so a pull can still be detected.
            if (notificationCenterRO.showEmpty) {
                // This list uses its own default state, not state, so scrolling it never reaches
                // the last-visible-index effect.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item {
                        // fillParentMaxSize makes the single item as large as the viewport, so
                        // EmptyBody centres itself in the visible area.
                        Box(Modifier.fillParentMaxSize()) {
                            EmptyBody()
                        }
                    }
                }
            } else {
                LazyColumn(
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    itemConditional(notificationCenterRO.showRefreshNotice) {
                        Icon(Icons.Default.Refresh, null)
                    }
                    // No key is given, so Compose tracks entries by their position in itemList.
                    items(notificationCenterRO.itemList) { item ->
                        when (item) {
                            is NotificationItemDateInfo -> {
                                PrexText(
                                    text = item.date,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 16.dp,
                                            top = 20.dp,
                                            end = 16.dp,
                                            bottom = 12.dp,
                                        ),
                                    style = PrexTheme.typeScale.textRegularM,
                                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                                )
                            }
                            is NotificationItemNormal -> {
                                NotificationItemNormalBody(
                                    normalItem = item,
                                    notificationCenterUserAction = notificationCenterUserAction,
                                )
                            }
                            is NotificationItemLoadMore -> {
                                // A load-more entry is a 24dp spinner with 32dp padding above and
                                // below. It holds an itemList position like any other entry and so
                                // counts in the reported index.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 32.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(24.dp),
                                        color = PrexTheme.fdsColor.bgDefaultLevel4,
                                        strokeWidth = 1.5.dp,
                                    )
                                }
                            }
                        }
                    }
                    item {
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
            PullRefreshIndicator(
                refreshing = isRefreshingState.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Draws one notification as a padded row followed by a divider. Read state changes only the
 * leading marker and the title and content colours.
 */
@Composable
private fun NotificationItemNormalBody(
    normalItem: NotificationItemNormal,
    notificationCenterUserAction: NotificationCenterUserAction,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // padding(16.dp) comes before background and singleClickable, so both the colour and the
        // tap area cover the inside of the row but not its 16dp margin.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(PrexTheme.fdsColor.bgDefaultLevel0)
                .singleClickable {
                    // The row and the inner column both send the same uuid and timeInfoType, so a
                    // tap on the marker area or on the text reports the same item.
                    notificationCenterUserAction.onClickNotificationItem(
                        uuid = normalItem.uuid,
                        timeInfoType = normalItem.timeInfoType,
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both branches are 14dp wide: the read spacer is 14dp, and the unread dot is 6dp plus
            // 8dp of end padding. The text column therefore starts at the same x either way.
            if (normalItem.isRead) {
                Spacer(Modifier.width(14.dp))
            } else {
                Box(
                    modifier = Modifier
                        .padding(
                            end = 8.dp,
                            top = 4.dp,
                        )
                        .size(6.dp)
                        .background(color = Color.Red, shape = CircleShape),
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(PrexTheme.fdsColor.bgDefaultLevel0)
                    .singleClickable {
                        notificationCenterUserAction.onClickNotificationItem(
                            uuid = normalItem.uuid,
                            timeInfoType = normalItem.timeInfoType,
                        )
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The group label appears only when groupColor and groupName are both non-empty.
                // Otherwise fromHex is never called and the title follows the 2dp spacer directly.
                if (normalItem.groupColor.isNotEmpty() && normalItem.groupName.isNotEmpty()) {
                    Color.fromHex(normalItem.groupColor).let { color ->
                        Spacer(Modifier.width(8.dp))
                        PrexText(
                            text = normalItem.groupName,
                            color = color,
                            style = PrexTheme.typeScale.textStrongXS,
                        )
                    }
                }
                Spacer(Modifier.height(2.dp))
                // Unread items use level 4 for the title and level 3 for the content. Read items
                // use level 1 for both, the same level timeInfo always uses.
                PrexText(
                    text = normalItem.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (normalItem.isRead) {
                        PrexTheme.fdsColor.contentDefaultLevel1
                    } else {
                        PrexTheme.fdsColor.contentDefaultLevel4
                    },
                    style = PrexTheme.typeScale.textStrongL,
                    maxLines = Int.MAX_VALUE,
                )
                Spacer(Modifier.height(8.dp))
                PrexText(
                    text = normalItem.content,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (normalItem.isRead) {
                        PrexTheme.fdsColor.contentDefaultLevel1
                    } else {
                        PrexTheme.fdsColor.contentDefaultLevel3
                    },
                    style = PrexTheme.typeScale.textRegularM,
                    maxLines = Int.MAX_VALUE,
                )
                Spacer(Modifier.height(8.dp))
                PrexText(
                    text = normalItem.timeInfo,
                    modifier = Modifier.fillMaxWidth(),
                    color = PrexTheme.fdsColor.contentDefaultLevel1,
                    style = PrexTheme.typeScale.textRegularS,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }
        // The divider sits outside the padded row, so it spans the full width with no 16dp inset.
        PrexDivider(
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.borderDefaultLevel1,
        )
    }
}

/**
 * Centres an icon above the "No data found" label within whatever size its parent gives it. In the
 * empty branch that parent is the viewport-sized item, so the pair sits in the middle of the
 * screen.
 */
@Composable
private fun EmptyBody() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PrexIcon(
                resId = com.fenrolix.android.prex.R.drawable.ic_empty,
                contentDescription = "empty icon",
            )
            Spacer(modifier = Modifier.height(8.dp))
            PrexText(
                text = "No data found",
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}
