/*
 * Shows the price-alert list page as a pull-to-refresh list: a help line, an add-alert row, then
 * one row per alert with dividers between rows. ListContent builds one pull-refresh state from
 * ro.isRefreshing and action.onRefresh and hands it to both the list and the indicator. Content
 * lays out the rows, and deleting an alert opens a bottom sheet that confirms through
 * action.onConfirmDelete. Every row reads the same ro.showPlaceHolder flag, so all rows switch
 * their placeholder on or off together.
 */
package com.fenrolix.order.presentation.priceAlert.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun ListContent(
    ro: ListPageRO,
    action: UserAction,
) {
    // One state object must reach both the pullRefresh modifier and the indicator, so the drag on
    // the list drives the spinner; the spinner stays until ro.isRefreshing turns false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = ro.isRefreshing,
        onRefresh = action::onRefresh,
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Content(
            ro = ro,
            action = action,
            state = pullRefreshState
        )
        // Placed after Content inside the Box, so it is drawn on top of the list.
        PullRefreshIndicator(
            refreshing = ro.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun Content(
    ro: ListPageRO,
    action: UserAction,
    state: PullRefreshState,
) {
    // Read here during composition because the onDelete click lambda below runs outside
    // composition, where a composition local cannot be read.
    val sheetController = LocalSheetController.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(state),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        item {
            PrexText(
                text = "Set up one-time alerts to inform your trading decisions.",
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .prexPlaceholder(visible = ro.showPlaceHolder),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
                maxLines = Int.MAX_VALUE
            )
        }
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        item {
            AddAlertItem(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .singleClickable(action::onAddAlertClick)
                    .prexPlaceholder(visible = ro.showPlaceHolder)
            )
        }
        // The sheet captures this row's item, so the confirm callback acts on the alert that was
        // tapped.
        itemsIndexed(ro.items) { index, item ->
            AlertItem(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .prexPlaceholder(visible = ro.showPlaceHolder),
                ro = item,
                onDelete = {
                    sheetController.openSheet(sheet = CommonBottomSheet) {
                        DeleteAlertSheet(
                            ro = item,
                            onConfirmDelete = action::onConfirmDelete
                        )
                    }
                }
            )
            // Dividers go only between rows: with 3 alerts, lastIndex is 2, so dividers follow
            // indices 0 and 1 and none follow the last.
            if (index < ro.items.lastIndex) {
                PrexDivider(
                    color = PrexTheme.color.neutral7
                )
            }
        }
    }
}
