/*
 * Renders a horizontal row of pill-shaped tabs, one for each entry in EconomicEventType.tabList,
 * and highlights the tab equal to the given type. EventTabRow gives each tab an accessibility id,
 * a single-click handler and a placeholder modifier, then passes a selected flag to TabItem.
 * TabItem animates its text and background colors toward theme colors picked by getTabTextColor
 * and getTabBgColor. The caller owns the selection: a click only reports the tab through
 * onTabClick, and the highlight moves only when a new type is passed back in.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventType
import com.fenrolix.android.entities.tradingIdea.economicEvents.tabTitle
import com.fenrolix.android.prex.presentations.ui.tradingIdea.Accessibility
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun EventTabRow(
    modifier: Modifier = Modifier,
    type: EconomicEventType,
    showPlaceholder: Boolean,
    onTabClick: (EconomicEventType) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Accessibility ids are 1-based, so the first tab in tabList gets economicEventTab(1) and
        // the third gets economicEventTab(3).
        EconomicEventType.tabList.forEachIndexed { index, tab ->
            val accessibilityModifier = Modifier
                .wrapContentSize()
                .taid(Accessibility.economicEventTab(index + 1))

            // Selection is decided by equality with type, so if type is not in tabList, no tab is
            // highlighted.
            TabItem(
                modifier = accessibilityModifier.singleClickable { onTabClick(tab) }
                    .prexPlaceholder(showPlaceholder),
                text = tab.tabTitle(),
                selected = tab == type
            )
        }
    }
}

@Composable
private fun TabItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean
) {
    // When selected flips, animateColorAsState moves from the current color to the new target
    // instead of jumping, so switching tabs fades both colors.
    val textColor by animateColorAsState(targetValue = getTabTextColor(selected), label = "textColor")
    val bgColor by animateColorAsState(targetValue = getTabBgColor(selected), label = "bgColor")

    // A 50 percent corner radius makes the badge pill-shaped, and the zero-width transparent
    // border draws no outline.
    PrexTextBadge(
        modifier = modifier,
        text = text,
        textStyle = PrexTheme.typeScale.textStrongM,
        textColor = textColor,
        backgroundColor = bgColor,
        shape = RoundedCornerShape(50),
        border = BorderStroke(0.dp, Color.Transparent),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        horizontal = Arrangement.Center
    ) { }
}

@Composable
private fun getTabTextColor(selected: Boolean): Color {
    return if (selected) PrexTheme.fdsColor.contentDefaultLevel0
    else PrexTheme.fdsColor.contentDefaultLevel5
}

@Composable
private fun getTabBgColor(selected: Boolean): Color {
    return if (selected) PrexTheme.fdsColor.bgDefaultLevel4
    else PrexTheme.fdsColor.bgDefaultLevel2
}
