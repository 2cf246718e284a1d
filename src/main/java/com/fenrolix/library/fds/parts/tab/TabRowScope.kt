/*
 * Provides the scope that tab content runs in, plus helpers that draw tabs and a sliding selection
 * indicator through it. TabItem and Indicator delegate to TabRowScopeImpl and draw nothing for any
 * other scope implementation. TabItems marks selection from the scope's index.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

interface TabRowScope {
    val selectedItemIndex: Int
    val tabItemSize: TabItemSize
    val tabItemColors: TabItemColors
}

@Composable
fun TabRowScope.TabItem(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    hasRedDot: Boolean = false,
    size: TabItemSize = tabItemSize,
    colors: TabItemColors = tabItemColors,
    state: TabItemState = TabItemState.Enabled,
){
    // Only the default implementation knows how to draw a tab item
    val impl = this as? TabRowScopeImpl ?: return
    impl.TabItem(
        modifier = modifier,
        text = label,
        selected = selected,
        showDot = hasRedDot,
        size = size,
        colors = colors,
        onClick = onClick,
        state = state
    )
}

@Composable
fun TabRowScope.Indicator(
    modifier : Modifier = Modifier
) {
    // As with TabItem, a scope of any other type produces no indicator and no error.
    val impl = this as? TabRowScopeImpl ?: return
    impl.Indicator(
        modifier = modifier
    )
}

@Composable
fun TabRowScope.AnimateIndicator(
    selectedItemIndex : Int,
    tabPositions : List<TabPosition>
) {
    if (tabPositions.isEmpty()) return
    // Clamps the index instead of throwing: with three positions, index 5 picks position 2 and
    // index -1 picks position 0.
    val currentTabPosition = tabPositions[selectedItemIndex.coerceIn(tabPositions.indices)]
    // Width and left edge share one 250 ms curve, so the indicator slides and resizes in step
    // toward the new tab.
    val indicatorWidth by animateDpAsState(
        targetValue = currentTabPosition.width,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
    )
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
    )
    // Pins the indicator to the bottom-left of the full row, then shifts it right by the animated
    // left edge, rounded to whole pixels.
    Indicator(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
            .width(indicatorWidth)
    )
}

@Composable
fun rememberTabRowScope(
    size: TabItemSize,
    colors: TabItemColors,
    selectedItemIndex: Int
) : TabRowScope {
    // Rebuilds the scope whenever size, colors or the selected index changes, so reads of
    // selection stay current.
    return remember(size, colors, selectedItemIndex) {
        TabRowScopeImpl(
            tabItemSize = size,
            tabItemColors = colors,
            selectedItemIndex = selectedItemIndex
        )
    }
}

@Composable
fun <T> TabRowScope.TabItems(
    items : List<T>,
    buildModifier: (Int, T) -> Modifier = { _, _ -> Modifier },
    getTitle : (T) -> String,
    getHasRedDot : (T) -> Boolean = { false },
    onTabClick : (Int, T) -> Unit
) {
    items.forEachIndexed { index, item ->
        val modifier = buildModifier(index, item)
        TabItem(
            modifier = modifier,
            label = getTitle(item),
            selected = index == this.selectedItemIndex,
            onClick = {
                onTabClick(index, item)
            },
            hasRedDot = getHasRedDot(item)
        )
    }
}
