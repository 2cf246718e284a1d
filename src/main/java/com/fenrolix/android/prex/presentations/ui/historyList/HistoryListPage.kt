/*
 * Renders a history screen: a back app bar above a padded, scrollable list of history entries
 * grouped under category titles. HistoryListPage collects the view model's historyListRO state and
 * passes it, with the view model's userAction, down through HistoryListContent, HistoryGroupItem
 * and HistoryItem. Tapping a row reports its title and historyType through
 * userAction.onClickHistoryItem, and the back button calls navigateUp.
 */
package com.fenrolix.android.prex.presentations.ui.historyList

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun HistoryListPage(
    viewModel: HistoryListViewModel,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new value recomposes the whole page.
    val historyListRO by viewModel.historyListRO.collectAsStateWithLifecycle()

    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(onClick = viewModel::navigateUp),
                actions = {}
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 24.dp
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The inner composables receive only the state and the action interface, not the
                // view model, so they can be called with any HistoryListRO and
                // HistoryListUserAction.
                HistoryListContent(historyListRO, viewModel.userAction)
            }
        },
    )
}

@Composable
fun HistoryListContent(
    historyListRO: HistoryListRO,
    userAction: HistoryListUserAction,
) {
    // verticalScroll scrolls the whole column as one block, so every group and item is composed at
    // once rather than lazily.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        historyListRO.historyCategoryGroup.forEach { group ->
            HistoryGroupItem(group, userAction)
            // Adds 32 dp between groups but not after the final one, so three groups get two
            // spacers. last() is only reached inside the loop, so an empty list draws nothing.
            if(historyListRO.historyCategoryGroup.last() != group) Spacer(modifier = Modifier.height(32.dp))
        }
    }
}


@Composable
fun HistoryGroupItem(
    group : HistoryCategoryGroup,
    userAction: HistoryListUserAction,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            group.categoryTitle,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textStrongL
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows are stacked with no spacing of their own between them.
            group.historyList.forEach { historyItem ->
                HistoryItem(historyItem, userAction)
            }
        }
    }
}

@Composable
fun HistoryItem(
    historyItem: HistoryItem,
    userAction: HistoryListUserAction,
) {
    // Background comes before padding, so the colour fills the full 50 dp row. The 16 dp vertical
    // padding on each side leaves 18 dp for the text. singleClickable comes after the padding, so
    // it covers only that inner area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .singleClickable {
                // Sends the title and historyType rather than the whole item.
                userAction.onClickHistoryItem(historyItem.title, historyItem.historyType)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PrexText(
            historyItem.title,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM
        )
        // The weighted spacer takes all leftover width, which pushes the arrow icon to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        PrexIcon(
            modifier = Modifier.size(8.dp),
            resId = R.drawable.ic_icon_ic_arrow,
        )
    }
}
