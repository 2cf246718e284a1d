/*
 * Gives each PnLHistoryTab a display label and draws a tab row from a caller-supplied list,
 * marking the entry equal to selectedTab as selected. The selected position is found by looking
 * selectedTab up in the list, and a click reports the tapped position rather than the tab itself,
 * so the caller maps the index back through the same list. A preview shows two tabs with the first
 * one selected.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.history.PnLHistoryTab
import com.fenrolix.core.component.PrexTabRow
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexTabRowStyle
import com.fenrolix.core.ext.singleClickable

/**
 * The when covers every listed case, and Empty maps to an empty string, so an Empty entry in tabs
 * would render with a blank label.
 */
val PnLHistoryTab.title: String
    get() = when(this) {
        PnLHistoryTab.Total -> "Total assets"
        PnLHistoryTab.PSwap -> "Perpetual"
        PnLHistoryTab.Spot -> "Spot"
        PnLHistoryTab.Empty -> ""
    }

@Composable
fun PnlHistoryTabRow(
    modifier: Modifier,
    selectedTab: PnLHistoryTab,
    tabs: List<PnLHistoryTab>,
    onClickItem: (Int) -> Unit
) {
    // If selectedTab is not in tabs, indexOf yields -1 here, and no tab below is marked selected
    // because every loop index is 0 or more.
    PrexTabRow(
        selectedTabIndex = tabs.indexOf(selectedTab),
        modifier = modifier,
        style = prexTabRowStyle(
            indicatorHeight = 2.dp
        ),
    ) { tabRowStyle ->
        tabs.forEachIndexed { index, tab ->
            val isSelected = index == tabs.indexOf(selectedTab)
            Tab(
                selected = isSelected,
                onClick = singleClickable { onClickItem(index) },
                text = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PrexText(
                            text = tab.title,
                            modifier = Modifier,
                            color = tabRowStyle.tabTextColor(selected = isSelected),
                            textAlign = TextAlign.Center,
                            style = tabRowStyle.textStyle
                        )
                    }
                }
            )
        }
    }
}

@Preview
@Composable
private fun PnlHistoryTabPreview() {
    val tabs = listOf(
        PnLHistoryTab.PSwap,
        PnLHistoryTab.Spot
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        PnlHistoryTabRow(
            modifier = Modifier
                .fillMaxWidth(),
            selectedTab = tabs[0],
            tabs = tabs,
            onClickItem = { }
        )
    }
}
