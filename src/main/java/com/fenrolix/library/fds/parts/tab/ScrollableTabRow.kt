/*
 * Lays tab content out side by side in a horizontally scrolling row, giving each tab at least a
 * minimum width, then composes the indicator over the whole row using the measured tab positions.
 * The indicator slot is composed inside the placement block because its content needs the
 * positions list that is only filled while the tabs are placed. After each placement the positions
 * and selected index go to ScrollableTabData, which animates the scroll so a newly selected tab
 * moves toward the centre of the visible area.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val ScrollableTabRowMinimumTabWidth = 66.dp

/**
 * A custom version of [ScrollableTabRow] that allows for us to use [TabItemSize]
 */
@Composable
fun ScrollableTabRow(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    size: TabItemSize,
    colors: TabItemColors,
    indicator: @Composable TabRowScope.(
        selectedTabIndex: Int,
        tabPositions: List<TabPosition>,
    ) -> Unit,
    tabs: @Composable TabRowScope.() -> Unit,
) {
    // These two are the remember keys below, so the scroll helper and the last selection it
    // recorded last as long as they do.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val scrollableTabData = remember(scrollState, coroutineScope) {
        ScrollableTabData(
            scrollState = scrollState,
            coroutineScope = coroutineScope,
        )
    }
    val scope = rememberTabRowScope(size, colors, selectedTabIndex)

    Box(
        modifier = modifier,
    ) {
        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .clipToBounds(),
        ) { constraints ->
            val minimumTabWidth = ScrollableTabRowMinimumTabWidth.roundToPx()
            // Only minWidth is raised and maxWidth is kept from the incoming constraints, so a tab
            // can still be wider than the minimum.
            val tabConstraints = constraints.copy(minWidth = minimumTabWidth)

            val tabPlaceables =
                subcompose(TabSlots.Tabs) { scope.tabs() }.map { it.measure(tabConstraints) }

            // The row is as wide as all tabs together and as tall as the tallest one; tabs of 80,
            // 120 and 66 px give a 266 px wide row.
            var layoutWidth = 0
            var layoutHeight = 0
            tabPlaceables.forEach {
                layoutWidth += it.width
                layoutHeight = maxOf(layoutHeight, it.height)
            }

            layout(layoutWidth, layoutHeight) {
                val tabPositions = mutableListOf<TabPosition>()

                var left = 0
                tabPlaceables.forEach { placeable ->
                    placeable.placeRelative(left, 0)
                    tabPositions += TabPosition(
                        left = left.toDp(),
                        width = placeable.width.toDp(),
                    )
                    left += placeable.width
                }

                val indicatorPlaceables = // Compose the indicator using tabPositions data.
                    subcompose(TabSlots.Indicator) {
                        scope.indicator(selectedTabIndex, tabPositions)
                    }
                // The indicator is measured at the full row size and placed at the origin, so it
                // positions itself from the tabPositions offsets.
                indicatorPlaceables.forEach { placeable ->
                    placeable.measure(Constraints.fixed(layoutWidth, layoutHeight))
                        .placeRelative(0, 0)
                }

                // Called on every placement pass; ScrollableTabData returns early when the
                // selected index matches the previous call.
                scrollableTabData.onLaidOut(
                    density = this@SubcomposeLayout,
                    edgeOffset = 0,
                    tabPositions = tabPositions,
                    selectedTab = selectedTabIndex,
                )
            }
        }
    }
}

private val ScrollableTabRowScrollSpec: AnimationSpec<Float> = tween(
    durationMillis = 200 + 50,
    easing = FastOutSlowInEasing,
)

/**
 * Scrolls the row so the selected tab sits in the middle of the visible part, as far as the row's
 * ends allow. It scrolls only when the selection has changed since the last layout.
 */
private class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
) {
    // Null before the first layout, so the first call always proceeds. It is set even when the
    // index has no matching tab, so an out-of-range index is not tried again until it changes.
    private var selectedTab: Int? = null

    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition>,
        selectedTab: Int,
    ) {
        if (this.selectedTab == selectedTab) return
        this.selectedTab = selectedTab
        // An empty positions list also returns here, before last() is reached below.
        val tab = tabPositions.getOrNull(selectedTab) ?: return
        val target = with(density) {
            val rowWidth = tabPositions.last().let { (it.left + it.width).roundToPx() } + edgeOffset * 2
            val visibleWidth = rowWidth - scrollState.maxValue
            // Five 100 px tabs with maxValue 200 give rowWidth 500 and visibleWidth 300. The tab
            // at left 300 gives 300 - (300 - 100) / 2 = 200, inside 0..200. The tab at left 100
            // gives 0.
            val centered = tab.left.roundToPx() + edgeOffset - (visibleWidth - tab.width.roundToPx()) / 2
            centered.coerceIn(0, (rowWidth - visibleWidth).coerceAtLeast(0))
        }
        if (scrollState.value != target) {
            coroutineScope.launch {
                scrollState.animateScrollTo(target, animationSpec = ScrollableTabRowScrollSpec)
            }
        }
    }
}
