/*
 * Lays out a tab row as a column holding a tab strip and, below it, an optional full-width
 * divider. The row type chooses the strip. The fixed variant always gets a divider, and the
 * scrollable variant gets one only when its showBorder flag is set. The divider takes its
 * thickness and color from the same size and colors objects passed to the strip, so both stay
 * consistent.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Ignores both the selected index and the tab positions and emits nothing, so a row built without
 * an indicator argument shows no selection marker.
 */
private val DefaultTabIndicator: @Composable TabRowScope.(selectedItemIndex: Int, tabPositions: List<TabPosition>) -> Unit =
    { _, _ ->
        Unit
    }

@Composable
fun FDSTabRow(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    type: TabRowType,
    size: TabItemSize = TabItemSize.Large,
    colors: TabItemColors = DefaultTabItemColors,
    indicator: @Composable TabRowScope.(selectedItemIndex: Int, tabPositions: List<TabPosition>) -> Unit = DefaultTabIndicator,
    content: @Composable TabRowScope.() -> Unit,
) {
    // The caller's modifier applies only to this column, and the strip and divider always fill its
    // full width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (type) {
            TabRowType.Fixed -> {
                FixedTabRow(
                    modifier = Modifier.fillMaxWidth(),
                    selectedItemIndex = selectedIndex,
                    size = size,
                    colors = colors,
                    indicator = indicator,
                    content = content
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(size.dividerHeight)
                        .background(colors.dividerColor())
                )
            }
            is TabRowType.Scrollable -> {
                ScrollableTabRow(
                    modifier = Modifier.fillMaxWidth(),
                    selectedTabIndex = selectedIndex,
                    size = size,
                    colors = colors,
                    indicator = indicator,
                    tabs = content
                )
                // When showBorder is false, the column holds only the scrollable strip.
                if(type.showBorder) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(size.dividerHeight)
                            .background(colors.dividerColor())
                    )
                }
            }
        }
    }
}
