/*
 * Draws the earn screen's horizontal row of pill-shaped tabs, one per entry of
 * EarnStakeTab.TabList, and leaves out the launch-pool entry unless showLaunchPool is true.
 * EarnStakeTabRow works out each item's label, test tag, selection and red-dot state, then passes
 * them to TabItem. TabItem animates its text, background and border colours between the selected
 * and unselected theme values. A tap reports the tab through onTabClick, and the caller passes the
 * current selection back in as tab. Every tab also gets the prexPlaceholder modifier driven by
 * isLoading.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun EarnStakeTabRow(
    modifier: Modifier = Modifier,
    tab: EarnStakeTab,
    isLoading: Boolean,
    showLaunchPoolDot: Boolean,
    showLaunchPool: Boolean,
    onTabClick: (EarnStakeTab) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        EarnStakeTab.TabList.forEach { item ->
            if (item != EarnStakeTab.LAUNCH_POOL || showLaunchPool) {
                // The dot needs all three conditions. For example, with tab = LAUNCH_POOL the dot
                // stays hidden even when showLaunchPoolDot is true.
                val showDot = showLaunchPoolDot
                        && tab == EarnStakeTab.EARN
                        && item == EarnStakeTab.LAUNCH_POOL
                // The lambda is remembered with onTabClick and item as keys, so singleClickable
                // gets the same callback instance across recompositions. It is rebuilt only when
                // one of those keys changes.
                val onClick = remember(onTabClick, item) { { onTabClick(item) } }

                TabItem(
                    modifier = Modifier
                        .taid(item.getTaid())
                        .wrapContentSize()
                        .singleClickable(onClick)
                        .prexPlaceholder(isLoading),
                    text = when (item) {
                        // Any other TabList entry falls to the else branch and gets an empty
                        // label.
                        EarnStakeTab.EARN -> stringResource(R.string.earn_tab_flipster_earn)
                        EarnStakeTab.LAUNCH_POOL -> stringResource(R.string.earn_tab_launchpool)
                        else -> ""
                    },
                    selected = item == tab,
                    showDot = showDot,
                )
            }
        }
    }
}

@Composable
private fun TabItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    showDot: Boolean,
) {
    // Each colour animates from its last value to the new target whenever selected changes. The
    // text style switches at once, with no animation.
    val textColor by animateColorAsState(
        targetValue = tabTextColor(selected),
        label = "textColor"
    )
    val bgColor by animateColorAsState(
        targetValue = tabBgColor(selected),
        label = "bgColor"
    )
    val strokeColor by animateColorAsState(
        targetValue = strokeColor(selected),
        label = "strokeColor"
    )
    val textStyle = tabTextStyle(selected)

    // RoundedCornerShape(50) means 50 percent corners, so each tab has fully rounded ends.
    PrexTextBadge(
        modifier = modifier,
        text = text,
        textStyle = textStyle,
        textColor = textColor,
        backgroundColor = bgColor,
        shape = RoundedCornerShape(50),
        border = BorderStroke(
            width = 1.dp,
            color = strokeColor
        ),
        contentPadding = PaddingValues(
            vertical = 8.dp,
            horizontal = 16.dp
        ),
        horizontal = Arrangement.Center
    ) { badgeContent ->
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // badgeContent draws the text. When shown, the dot follows it to the right with a 2 dp
            // gap and is aligned to the top of the row.
            badgeContent(this@PrexTextBadge)
            if(showDot){
                Spacer(Modifier.width(2.dp))
                PrexIcon(
                    modifier = Modifier.align(Alignment.Top),
                    resId = R.drawable.ic_red_dot
                )
            }
        }
    }
}

/**
 * Uses the same fallback as the labels, so an unknown entry gets an empty test tag.
 */
private fun EarnStakeTab.getTaid(): String {
    return when (this) {
        EarnStakeTab.EARN -> "earn_top_earn_btn"
        EarnStakeTab.LAUNCH_POOL -> "earn_top_stake_btn"
        else -> ""
    }
}

/**
 * Text and background swap white and neutral5. A selected tab shows neutral5 text on white, and an
 * unselected tab shows white text on neutral5.
 */
@Composable
private fun tabTextColor(selected: Boolean): Color {
    return if (selected) PrexTheme.color.neutral5
    else PrexTheme.color.white
}


@Composable
private fun tabTextStyle(selected: Boolean): TextStyle {
    return if (selected) PrexTheme.typeScale.textStrongM
    else PrexTheme.typeScale.textRegularM
}


@Composable
private fun tabBgColor(selected: Boolean): Color {
    return if (selected) PrexTheme.color.white
    else PrexTheme.color.neutral5
}

/**
 * The selected border matches the white background, so only unselected tabs show a visible
 * neutral4 outline.
 */
@Composable
private fun strokeColor(selected: Boolean): Color {
    return if (selected) PrexTheme.color.white
    else PrexTheme.color.neutral4
}
