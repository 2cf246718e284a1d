/*
 * Renders the profile's swipeable content area as a single lazy-list item. It uses a horizontal
 * pager whose page index maps to a ContentsTab and shows either the performance page or the trade
 * history page. Data and callbacks come in through the constructor and are mostly forwarded
 * unchanged. The exception is the trade history's private-page action, which is built here from
 * several callbacks and ends by opening a notification-settings bottom sheet. The shared
 * tradeHistoryListState and nestedScrollConnection tie the inner list's scrolling to the outer
 * list that hosts this item.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.PerformancePage
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.TradeHistoryPage
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.overlay.SheetController

/**
 * This class is used as a function that takes a LazyItemScope, and it keeps no state of its own.
 * notificationOn is a MutableState that is handed as is to the sheet content.
 */
internal class UserProfilePagerContent(
    private val ro: UserProfileRO,
    private val pagerState: PagerState,
    private val onClickSelectPeriod: () -> Unit,
    private val onSelectPeriod: (UserProfileVO.Period) -> Unit,
    private val onClickTopPnlPosition: (UserProfileRO.PerformanceOverview.PerformancePeriod.TopPnlPosition) -> Unit,
    private val onClickSetPerformancePublicNow: () -> Unit,
    private val onClickStartTradingNow: () -> Unit,
    private val onClickTopPnLInfo: () -> Unit,
    private val tradeHistoryListState: LazyListState,
    private val nestedScrollConnection: UserProfileNestedScrollConnection,
    private val onClickTradeHistoryItem: (TradeHistoryRO.TradeItem) -> Unit,
    private val onClickSetTradeHistoryPublicNow: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onListBottomHit: () -> Unit,
    private val onClickPositionStatusChip: (PositionStatus) -> Unit,
    private val onClickFollowAndGetAlerts: () -> Unit,
    private val onClickFollow: (Boolean) -> Unit,
    private val onFollowNotificationSettingsPageView: () -> Unit,
    private val sheetController: SheetController,
    private val notificationOn: MutableState<Boolean>,
    private val onClickApplyTradeNotificationSetting: (Boolean) -> Unit,
){
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The LazyItemScope receiver is required for fillParentMaxHeight, which gives the pager
        // the full height of the enclosing lazy list's viewport.
        with(scope) {
            // While ro.showPlaceHolder is true, the pager is drawn with the placeholder modifier
            // and user swiping is turned off. This means the page cannot be changed by swipe while
            // the placeholder shows.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth().fillParentMaxHeight().prexPlaceholder(ro.showPlaceHolder),
                state = pagerState,
                verticalAlignment = Alignment.Top,
                userScrollEnabled = ro.showPlaceHolder.not()
            ) { page ->
                val currentTab = UserProfileVO.ContentsTab.entries.getOrNull(page) ?: UserProfileVO.ContentsTab.Performance
                // Page indexes follow the declaration order of ContentsTab. Any index that has no
                // matching entry falls back to Performance instead of failing.
                when (currentTab) {
                    UserProfileVO.ContentsTab.Performance -> {
                        PerformancePage(
                            ro = ro,
                            tab = currentTab,
                            onUpdatedAtClick = onClickSelectPeriod,
                            onPeriodSelect = onSelectPeriod,
                            onTopPnlPositionClick = onClickTopPnlPosition,
                            onPrivateAction = onClickSetPerformancePublicNow,
                            onStartTradingClick = onClickStartTradingNow,
                            onTopPnlInfoConfirmed = onClickTopPnLInfo,
                        )
                    }
                    UserProfileVO.ContentsTab.TradingActivity -> {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The composite callback is remembered with every value it captures as
                            // a key. A new lambda is made only when one of those values changes,
                            // and otherwise it stays stable across recompositions of this page.
                            val onFollowNotificationSettings: () -> Unit = remember(
                                onClickFollowAndGetAlerts,
                                onClickFollow,
                                onFollowNotificationSettingsPageView,
                                sheetController,
                                ro,
                                notificationOn,
                                onClickApplyTradeNotificationSetting
                            ) {
                                {
                                    // These steps run in a fixed order: the follow-and-alerts
                                    // action, then onClickFollow with false, then the page-view
                                    // callback, and the sheet opens last.
                                    onClickFollowAndGetAlerts()
                                    onClickFollow(false)
                                    onFollowNotificationSettingsPageView()
                                    // The sheet content receives the same notificationOn state
                                    // object and this sheetController, not new ones.
                                    sheetController.openSheet(
                                        sheet = CommonBottomSheet,
                                        content = UserProfileNotificationSettingContent(
                                            ro = ro,
                                            notificationOnState = notificationOn,
                                            onClickApplyTradeNotificationSetting = onClickApplyTradeNotificationSetting,
                                            sheetController = sheetController
                                        )
                                    )
                                }
                            }
                            // Only this page receives the shared list state and nested-scroll
                            // connection. The remembered composite above becomes its private-page
                            // action.
                            TradeHistoryPage(
                                ro = ro,
                                tab = currentTab,
                                state = tradeHistoryListState,
                                connection = nestedScrollConnection,
                                onClickTradeHistoryItem = onClickTradeHistoryItem,
                                onPrivateSettingsClick = onClickSetTradeHistoryPublicNow,
                                onClickStartTradingNow = onClickStartTradingNow,
                                onRefresh = onRefresh,
                                onListBottomHit = onListBottomHit,
                                onClickPositionStatusChip = onClickPositionStatusChip,
                                onClickPrivatePageAction = onFollowNotificationSettings,
                            )

                        }
                    }
                }

            }
        }
    }
}
