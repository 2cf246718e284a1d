/*
 * Renders the recurring-buy history screen with Jetpack Compose. RecurringHistoryPage collects the
 * view model's ro state and passes it, along with the view model's userAction, to ListContent.
 * ListContent sets up pull-to-refresh and hands off to Content, which lays out a header block
 * followed by one HistoryItem per entry in ro.items. User input goes back out through UserAction
 * callbacks and navigateUp. Beyond remembered lambdas and the pull-refresh state, these
 * composables keep no state of their own. While ro.showPlaceHolder is true, the header texts, the
 * delete link and each history row are drawn as placeholders.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RecurringHistoryPage(viewModel: RecurringHistoryViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and reading ro through the delegate
    // recomposes whatever depends on it when a new value arrives.
    val ro by viewModel.ro.collectAsStateWithLifecycle()
    PrexScaffold(topBar = {
        PrexAppBar(
            navigation = PrexAppBarNavigation.Back(
                modifier = Modifier.taid("back_icon"),
                onClick = remember(viewModel) { viewModel::navigateUp }
            ),
            title = {
                if (ro.isLoaded) {
                    // Reached only once ro.isLoaded is true, so before loading the app bar shows
                    // just the back button with an empty title.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The title string is formatted with ro.currencyEnglishName, not
                        // ro.currency, which the delete link uses.
                        PrexText(
                            text = stringResource(
                                com.android.fenrolix.core.presentation.R.string.Recurring_buy_r250401_Symbol_name_recurring_title,
                                ro.currencyEnglishName
                            ),
                            style = PrexTheme.typeScale.textStrongL,
                            color = PrexTheme.fdsColor.contentDefaultLevel5,
                        )
                    }
                }
            }
        )
    }) {
        ListContent(ro, viewModel.userAction)
    }
}

@Composable
fun ListContent(
    ro: RecurringHistoryPageRO,
    action: UserAction
) {
    // The spinner follows ro.isRefreshing, so it stays visible until the state reports the refresh
    // has finished. The callback is remembered per action instance.
    val refreshState = rememberPullRefreshState(refreshing = ro.isRefreshing, onRefresh = remember(action) {
        action::onRefresh
    })
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Content is placed before the indicator, so the indicator draws on top of the list at the
        // top centre.
        Content(ro, action, refreshState)
        PullRefreshIndicator(
            ro.isRefreshing,
            refreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun Content(
    ro: RecurringHistoryPageRO,
    action: UserAction,
    refreshState: PullRefreshState,
) {
    val activityController = LocalSheetController.current
    // The pullRefresh modifier sits on the LazyColumn, so a pull gesture is detected only through
    // this list's scrolling.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(refreshState),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // A single item holds the whole header, so it scrolls away with the history rows instead
        // of staying pinned.
        item(null) {
            PrexText(
                text = ro.recurringDescription,
                style = PrexTheme.typeScale.titleStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
                modifier = Modifier.prexPlaceholder(visible = ro.showPlaceHolder),
            )

            PrexText(
                text = stringResource(R.string.Recurring_buy_r250401_Recurring_detail_description),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                maxLines = Int.MAX_VALUE,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .prexPlaceholder(visible = ro.showPlaceHolder),
            )

            DeleteRecurringLink(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .taid(id = "recurring_detail_delete_recurring")
                    .singleClickable(remember(action, activityController, ro) {
                        {
                            // The action is notified before the bottom sheet opens.
                            action.onDeleteRecurringLinkClick()
                            activityController.openDeleteRecurringBottomSheet(ro, action)
                        }
                    })
                    .prexPlaceholder(visible = ro.showPlaceHolder),
                currency = ro.currency
            )

            // fillMaxWidth combined with TextAlign.End pushes the label to the right edge.
            PrexText(
                text = stringResource(R.string.Recurring_buy_r250401_Transaction_limit_label),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .prexPlaceholder(visible = ro.showPlaceHolder),
            )

            PrexDivider(
                color = PrexTheme.color.neutral7,
            )
        }

        // Each entry produces a HistoryItem and a divider below it, and no item keys are given. An
        // empty list shows only the header.
        items(ro.items) {
            HistoryItem(
                Modifier
                    .padding(vertical = 16.dp)
                    .prexPlaceholder(visible = ro.showPlaceHolder),
                ro = it
            )
            PrexDivider(
                color = PrexTheme.color.neutral7,
            )
        }
    }
}

@Composable
fun DeleteRecurringLink(modifier: Modifier = Modifier, currency: String) {
    // The caller's modifier goes on the Row, so the click handler, test id and placeholder cover
    // the whole link area.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextLink2(
            text = stringResource(
                R.string.Recurring_buy_r250401_Delete_symbol_recurring,
                currency
            ),
            color = PrexTheme.fdsColor.contentAccentInfo
        )
    }
}
