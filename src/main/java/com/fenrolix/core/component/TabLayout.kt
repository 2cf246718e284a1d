/*
 * Wraps Material's TabRow and ScrollableTabRow with theme-based styling. prexTabRowStyle gathers
 * colors, the text style and the indicator and divider sizes into one PrexTabRowStyle. Each row
 * uses that style for its background, indicator and divider, and also passes it into the caller's
 * tabs lambda so the tabs can use the same text colors and style. Both rows draw an indicator only
 * when there are tab positions. The fixed row leaves the indicator out when the selected index
 * fails isSafeIndex, while the scrollable row still draws it without the offset and can hide it
 * and the divider under a placeholder.
 */
package com.fenrolix.core.component

import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.android.kotlinUtils.extension.isSafeIndex
import com.fenrolix.core.theme.PrexTheme

/**
 * Arguments are passed to PrexTabRowStyle by position, so reordering these parameters means
 * reordering the constructor call to match.
 */
@Composable
fun prexTabRowStyle(
    backgroundColor: Color = PrexTheme.color.neutral6,
    indicatorColor: Color = PrexTheme.color.neutral1,
    indicatorHeight: Dp = 2.dp,
    selectedTextColor: Color = PrexTheme.fdsColor.contentDefaultLevel5,
    unselectedTextColor: Color = PrexTheme.fdsColor.contentDefaultLevel2,
    textStyle: TextStyle = PrexTheme.typeScale.textStrongL,
    dividerColor: Color = PrexTheme.color.neutral4,
    dividerThickness: Dp = 0.dp
) = PrexTabRowStyle(
    backgroundColor,
    indicatorColor,
    indicatorHeight,
    selectedTextColor,
    unselectedTextColor,
    textStyle,
    dividerColor,
    dividerThickness
)


@Composable
fun PrexTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    style: PrexTabRowStyle = prexTabRowStyle(),
    tabs: @Composable (PrexTabRowStyle) -> Unit
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = style.backgroundColor,
        indicator = { tabPositions ->
            if (tabPositions.isNotEmpty()) {
                // If this check fails, the indicator is not drawn at all.
                if (tabPositions.isSafeIndex(selectedTabIndex)) {
                    TabRowDefaults.Indicator(
                        modifier = with(TabRowDefaults) {
                            // tabIndicatorOffset moves the indicator under the selected tab and
                            // sets its width to match that tab's width.
                            Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                        },
                        height = style.indicatorHeight,
                        color = style.indicatorColor
                    )
                }
            }
        },
        divider = {
            TabRowDefaults.Divider(
                thickness = style.dividerThickness,
                color = style.dividerColor
            )
        },
        tabs = {
            tabs(style)
        }
    )
}

@Composable
fun PrexScrollableTabRow(
    selectedTabIndex: Int,
    showPlaceholder: Boolean = false,
    modifier: Modifier = Modifier,
    edgePadding: Dp = 0.dp,
    style: PrexTabRowStyle = prexTabRowStyle(),
    tabs: @Composable (PrexTabRowStyle) -> Unit
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = style.backgroundColor,
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            if (tabPositions.isNotEmpty()) {
                // Unlike PrexTabRow, the indicator is always added here when there are tab
                // positions, so the placeholder can still cover it when the selected index fails
                // isSafeIndex.
                TabRowDefaults.Indicator(
                    // Offset only applies when the selected index is within the tab positions
                    modifier = Modifier.prexPlaceholder(visible = showPlaceholder)
                        .thenIf(tabPositions.isSafeIndex(selectedTabIndex)) {
                            with(TabRowDefaults) {
                                // this@thenIf is the modifier chain that already holds
                                // prexPlaceholder, so the offset is added after the placeholder
                                // instead of replacing it with a new Modifier.
                                this@thenIf.tabIndicatorOffset(tabPositions[selectedTabIndex])
                            }
                        },
                    height = style.indicatorHeight,
                    color = style.indicatorColor
                )
            }
        },
        divider = {
            TabRowDefaults.Divider(
                modifier = Modifier.prexPlaceholder(visible = showPlaceholder),
                thickness = style.dividerThickness,
                color = style.dividerColor
            )
        },
        tabs = {
            tabs(style)
        }
    )
}
