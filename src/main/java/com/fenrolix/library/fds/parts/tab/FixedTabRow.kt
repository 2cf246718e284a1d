/*
 * Lays out tabs side by side and then lays an indicator over them. Tabs are subcomposed and
 * measured first. Their slots then become TabPosition values in dp, and the indicator lambda
 * receives those values together with the selected index. Both lambdas run in one remembered
 * TabRowScope.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints

/**
 * Tab row whose tabs share the full width equally, with the indicator laid over them like in
 * [ScrollableTabRow].
 */
@Composable
fun FixedTabRow(
    modifier: Modifier = Modifier,
    selectedItemIndex: Int,
    size: TabItemSize,
    colors: TabItemColors,
    indicator: @Composable TabRowScope.(
        selectedItemIndex: Int,
        tabPositions: List<TabPosition>,
    ) -> Unit,
    content: @Composable TabRowScope.() -> Unit,
) {
    // The same scope instance serves the tab content and the indicator, and it is rebuilt when
    // size, colors or the selected index change.
    val scope = rememberTabRowScope(size, colors, selectedItemIndex)

    SubcomposeLayout(modifier = modifier.tabRowSize(size)) { constraints ->
        val tabMeasurables = subcompose(TabSlots.Tabs) { scope.content() }
        val layoutWidth = constraints.maxWidth
        // Integer division: a 301 px row with 3 tabs gives 100 px slots, leaving 1 px unused at
        // the right edge; zero tabs gives 0 and avoids dividing by zero.
        val tabWidth = if (tabMeasurables.isEmpty()) 0 else layoutWidth / tabMeasurables.size
        val tabPlaceables = tabMeasurables.map {
            it.measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth))
        }
        // The row is as tall as the tallest tab; with no tabs it falls back to the minimum height.
        val layoutHeight = tabPlaceables.maxOfOrNull { it.height } ?: constraints.minHeight

        layout(layoutWidth, layoutHeight) {
            val tabPositions = tabPlaceables.mapIndexed { index, placeable ->
                placeable.placeRelative(index * tabWidth, 0)
                TabPosition(left = (index * tabWidth).toDp(), width = tabWidth.toDp())
            }
            // The indicator is subcomposed during placement, because it needs the tab positions
            // computed just above.
            subcompose(TabSlots.Indicator) {
                scope.indicator(selectedItemIndex, tabPositions)
            }.forEach {
                // The indicator gets the row's exact size and is placed after the tabs, so it is
                // drawn over them.
                it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
            }
        }
    }
}
