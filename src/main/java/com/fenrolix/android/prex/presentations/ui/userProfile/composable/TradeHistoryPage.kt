/*
 * Renders a user's trade history tab, either as a private-notice screen or as a paged,
 * pull-to-refresh list of trade rows. Everything shown comes from the UserProfileRO and
 * ContentsTab passed in, and every user action goes back out through callbacks, so the caller owns
 * loading and state changes. The caller's LazyListState drives both the list and a scroll-position
 * check that asks for the next page. Each TradeHistoryRO.TradeItem subtype maps to its own
 * composable inside a single LazyColumn.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.ext.lastVisibleItemIndex
import com.fenrolix.android.prex.presentations.ui.userProfile.TradeHistoryRO
import com.fenrolix.android.prex.presentations.ui.userProfile.UserProfileRO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

/**
 * Holds no state of its own beyond the pull-refresh state. The refresh, paging, chip and
 * private-page callbacks default to no-ops, so callers can leave out the ones they do not use.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TradeHistoryPage(
    ro: UserProfileRO,
    tab: UserProfileVO.ContentsTab,
    state: LazyListState,
    connection: NestedScrollConnection,
    onClickTradeHistoryItem: (TradeHistoryRO.TradeItem) -> Unit,
    onPrivateSettingsClick: () -> Unit,
    onClickStartTradingNow: () -> Unit,
    onRefresh: () -> Unit = {},
    onListBottomHit: () -> Unit = {},
    onClickPositionStatusChip: (PositionStatus) -> Unit = {},
    onClickPrivatePageAction: () -> Unit = {}
) {
    // The same activities list feeds both the paging check and the LazyColumn, so the threshold
    // always matches the rows being shown.
    val data = ro.currentTradingActivities
    // This is read during composition, so each scroll that changes the last visible index
    // recomposes and restarts the keyed effect below.
    val lastVisibleItemIndex = state.lastVisibleItemIndex()
    // Request the next page once the list is scrolled to 4 items before the end
    LaunchedEffect(lastVisibleItemIndex) {
        // This fires when the last visible index is at or past lastIndex - 4, and it is
        // checked once per change of that index. With 10 activities, lastIndex is 9, so the call
        // happens once index 5 or later becomes the last visible item.
        if (state.lastVisibleItemIndex() >= data.activities.lastIndex - 4) {
            // This runs again on every later change of the index while it stays within the
            // threshold, so the caller must ignore repeat requests while a page is already
            // loading. New data alone does not restart the effect, because the only key is the
            // index. The effect also runs when the private branch is shown.
            onListBottomHit()
        }
    }
    // When the page is private, the list is not composed at all, and the user only sees the
    // notice.
    if (ro.isTradeHistoryPagePrivate) {
        // Viewers of their own private history get the tab's title. Everyone else gets a sentence
        // built from the profile nickname.
        val headline = when {
            ro.isMyTradeHistoryPrivate -> tab.myVisibilityIsPrivateTitle
            else -> "${ro.nickname} has set their trading activity to private."
        }
        // The first matching case wins. Your own private history shows the tab's guide. A viewer
        // who neither follows nor has trade notifications on is offered notifications. Any other
        // viewer is told the history cannot be viewed.
        val description = when {
            ro.isMyTradeHistoryPrivate -> tab.myVisibilityIsPrivateGuide
            !ro.isTradeNotificationOn && !ro.isFollowing -> "Get notified when this user shares their performance."
            else -> "You cannot view this user's trading activity."
        }
        // The settings callback is passed only for your own private history and is null otherwise.
        // This is likely how the notice decides whether to offer a settings action.
        PrivateUserPagerContent(
            tab,
            headline,
            description,
            ro.isMyTradeHistoryPrivate,
            ro.updatingTradingActivityVisibility,
            ro.isFollowing,
            ro.isTradeNotificationOn,
            if (ro.isMyTradeHistoryPrivate) onPrivateSettingsClick else null,
            onClickPrivatePageAction
        )
    } else {
        // The spinner is tied to the first-page load, so it also shows during an initial load that
        // was not started by a pull.
        val refreshing = data.initialPageLoading
        val pullRefreshState = rememberPullRefreshState(
            refreshing,
            { onRefresh() }
        )
        // The list and the refresh indicator share this Box so that the indicator can be laid over
        // the top of the list.
        Box (modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            // Scroll deltas are offered to the given connection, and the hoisted state is the same
            // one the paging check reads.
            LazyColumn (
                modifier = Modifier.fillMaxWidth().nestedScroll(connection),
                state = state
            ) {
                // Keying rows by id keeps each row's state and the scroll position when pages are
                // added. Ids must be unique across every item type, because LazyColumn rejects
                // duplicate keys.
                itemsIndexed(
                    items = data.activities,
                    key = { _, item -> item.id }
                ) { idx, item ->
                    when (item) {
                        is TradeHistoryRO.TradeItem.Closed -> {
                            // A tap sends this Closed item itself to the caller.
                            val modifier = Modifier
                                .singleClickable {
                                    onClickTradeHistoryItem(item)
                                }
                            TradeHistoryClosedItem(
                                modifier = modifier,
                                imageUrl = item.symbolIconUrl,
                                pair = item.symbolName,
                                realizedPnl = item.displayRealizedPnL,
                                status = item.pnlStatus,
                                side = item.positionSide,
                                leverage = item.leverage,
                                quantity = item.displayQuantity,
                                avgEntryPrice = item.displayEntryPrice,
                                closePrice = item.displayClosePrice,
                                time = item.date
                            )
                        }

                        is TradeHistoryRO.TradeItem.DateDivider -> {
                            // Only a divider at list position 0 is compact. If the list is
                            // [Overview, DateDivider, …], that divider sits at index 1 and renders
                            // in its full form.
                            DateDivider(
                                text = item.date,
                                compact = idx == 0
                            )
                        }

                        is TradeHistoryRO.TradeItem.Footer -> {
                            // The bottom padding is larger than the top, which leaves room below
                            // the last line of the list.
                            Box(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 20.dp,
                                        end = 16.dp,
                                        bottom = 56.dp
                                    )
                            ) {
                                PrexText(
                                    text = "Only the last 90 days of history is available.",
                                    modifier = Modifier.fillMaxWidth(),
                                    color = PrexTheme.fdsColor.contentDefaultLevel1,
                                    textAlign = TextAlign.Center,
                                    style = PrexTheme.typeScale.textRegularM
                                )
                            }
                        }

                        is TradeHistoryRO.TradeItem.NextPageLoading -> {
                            // The row has a fixed 72dp height, and the 24dp spinner is centred
                            // inside it.
                            Box(modifier = Modifier.fillMaxWidth().height(72.dp)) {
                                Spinner(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(24.dp),
                                    colors = WhiteSpinnerColors
                                )
                            }
                        }

                        is TradeHistoryRO.TradeItem.NoTradingActivities -> {
                            // A 24dp gap is placed before the empty-state message.
                            Spacer(modifier = Modifier.height(24.dp))
                            // Only the message text changes between your own profile and someone
                            // else's. isMyProfile and the start-trading callback are passed
                            // through unchanged.
                            NoRecentTradingHistory(
                                if (ro.isMyProfile) "No trading activity available for the last 90 days."
                                else "No trading activity found for the last 90 days.",
                                ro.isMyProfile,
                                onClickStartTradingNow
                            )
                        }

                        is TradeHistoryRO.TradeItem.Open -> {
                            // Open rows behave like Closed rows on tap. They show entry details
                            // but no close price or PnL.
                            val modifier = Modifier
                                .singleClickable {
                                    onClickTradeHistoryItem(item)
                                }
                            TradeHistoryOpenItem(
                                modifier = modifier,
                                symbol = item.symbolIconUrl,
                                pair = item.symbolName,
                                side = item.positionSide,
                                leverage = item.leverage,
                                quantity = item.displayQuantity,
                                entryPrice = item.displayEntryPrice,
                                time = item.date
                            )
                        }

                        is TradeHistoryRO.TradeItem.TradingActivityOverview -> TradeHistoryTabOverview(
                            item.positionStatus,
                            onClickPositionStatusChip
                        )
                    }
                }
            }
            // The indicator is declared after the list, so it draws on top of it. It uses the same
            // refreshing flag as the pull state.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
