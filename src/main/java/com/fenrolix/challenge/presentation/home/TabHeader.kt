/*
 * Builds the scrollable row of challenge tabs. Two mapping extensions turn either ChallengeEventVO
 * or ChallengeTabVO into a TabRO that holds one TabItemRO per challenge type plus the selected
 * index. Tab shows Content when that list has entries, or a two-pill Placeholder when it is empty.
 * Content scrolls to the selected tab whenever the index changes and draws each entry through
 * TabItem, whose colours and text style come from the selected flag via the theme lookups at the
 * end. A click only passes the ChallengeType up, so the caller must supply a new TabRO for the
 * selection to move.
 */
package com.fenrolix.challenge.presentation.home

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.ChallengeEventVO
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Keeps the order of challengeTypes, and a type with no entry in tabRedDotStatus gets no red dot.
 */
internal fun ChallengeEventVO.tabRO(): TabRO {
    val items: List<TabItemRO> = challengeTypes.map { type ->
        TabItemRO(
            type = type,
            showRedDot = tabRedDotStatus.getOrElse(type) { false }
        )
    }
    // indexOfFirst returns -1 when selectedChallengeType is not in the list, and coerceAtLeast
    // turns that into 0, so the first tab is selected. An empty list also gives 0, but Tab never
    // uses it because it shows the placeholder instead.
    val selectedIndex = items.indexOfFirst { it.type == selectedChallengeType }.coerceAtLeast(0)
    return TabRO(
        items = items,
        selectedIndex = selectedIndex,
    )
}

/**
 * Same mapping as ChallengeEventVO.tabRO, read from ChallengeTabVO's own fields.
 */
internal fun ChallengeTabVO.tabRO(): TabRO {
    val items: List<TabItemRO> = challengeTypes.map { type ->
        TabItemRO(
            type = type,
            showRedDot = tabRedDotStatus.getOrElse(type) { false }
        )
    }
    val selectedIndex = items.indexOfFirst { it.type == selectedChallengeType }.coerceAtLeast(0)
    return TabRO(
        items = items,
        selectedIndex = selectedIndex,
    )
}

@Composable
internal fun Tab(
    modifier: Modifier = Modifier,
    ro: TabRO,
    onClickTabItem: (ChallengeType) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // An empty items list is drawn as placeholder pills rather than as an empty row.
        if (ro.items.isNotEmpty()) {
            Content(
                list = ro.items,
                selectedIndex = ro.selectedIndex,
                onClickTabItem = onClickTabItem
            )
        } else {
            Placeholder()
        }

    }
}

@Composable
private fun Content(
    list: List<TabItemRO>,
    selectedIndex: Int,
    onClickTabItem: (ChallengeType) -> Unit,
) {
    val state = rememberLazyListState()
    // Keyed on selectedIndex, so the effect restarts and animates the row to each new selection.
    // Recomposing with the same index does not scroll again.
    LaunchedEffect(selectedIndex) {
        state.animateScrollToItem(selectedIndex)
    }

    LazyRow(
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(list) { index, ro ->
            val width = when (ro.type) {
                ChallengeType.Missions -> 88.dp
                ChallengeType.TradingCompetitions -> 114.dp
                ChallengeType.LaunchAirdrop -> 135.dp
                ChallengeType.SparksAuction -> 131.dp
                else -> 0.dp
            }
            // selected compares list positions, so selectedIndex must be a position in this same
            // list.
            TabItem(
                modifier = Modifier
                    .size(width = width, height = 35.dp)
                    .singleClickable {
                        // Only reports the clicked type, and no selection state changes here.
                        onClickTabItem(ro.type)
                    },
                title = getTitle(ro.type),
                selected = index == selectedIndex,
                showRedDot = ro.showRedDot
            )
        }
    }
}

@Composable
private fun Placeholder() {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The pill sizes match the LaunchAirdrop and TradingCompetitions tabs in Content, with the
        // same 8.dp gap and 16.dp side inset.
        Box(
            modifier = Modifier
                .size(width = 135.dp, height = 35.dp)
                .clip(RoundedCornerShape(percent = 50))
                .prexPlaceholder(visible = true)
        )
        Spacer(Modifier.width(8.dp))

        Box(
            modifier = Modifier
                .size(width = 114.dp, height = 35.dp)
                .clip(RoundedCornerShape(percent = 50))
                .prexPlaceholder(visible = true)
        )
    }
}

@Composable
internal fun TabItem(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    showRedDot: Boolean,
) {
    // Each colour animates toward the value for the new selected state instead of switching at
    // once. The text style from getTabTextStyle is not animated and changes immediately.
    val textColor by animateColorAsState(
        targetValue = getTabTextColor(selected),
        label = "textColor"
    )
    val bgColor by animateColorAsState(
        targetValue = getTabBgColor(selected),
        label = "bgColor"
    )
    val strokeColor by animateColorAsState(
        targetValue = getStrokeColor(selected),
        label = "strokeColor"
    )
    // The Box lets the red dot overlay the badge. The caller's modifier, with its size and click,
    // goes on the badge, not on the Box.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        PrexTextBadge(
            modifier = modifier,
            text = title,
            textStyle = getTabTextStyle(selected),
            textColor = textColor,
            backgroundColor = bgColor,
            shape = RoundedCornerShape(50),
            border = BorderStroke(width = 1.dp, color = strokeColor),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontal = Arrangement.Center
        )
        if (showRedDot) {
            // Pinned to the top-end corner, 6.dp down and 12.dp in from the edge.
            PrexIcon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 6.dp, end = 12.dp),
                resId = R.drawable.ic_appbar_dot
            )
        }
    }
}

/**
 * Text and background swap neutral5 and white, so a selected tab is a white pill with neutral5
 * text and an unselected one is the reverse.
 */
@Composable
private fun getTabTextColor(selected: Boolean) = when(selected) {
    true -> PrexTheme.color.neutral5
    false -> PrexTheme.color.white
}

@Composable
private fun getTabTextStyle(selected: Boolean) = when(selected) {
    true -> PrexTheme.typeScale.textStrongM
    false -> PrexTheme.typeScale.textRegularM
}

@Composable
private fun getTabBgColor(selected: Boolean) = when(selected) {
    true -> PrexTheme.color.white
    false -> PrexTheme.color.neutral5
}

@Composable
private fun getStrokeColor(selected: Boolean) = when(selected) {
    // The selected border matches the white background, while unselected tabs use neutral4.
    true -> PrexTheme.color.white
    false -> PrexTheme.color.neutral4
}

/**
 * Titles are fixed strings. TradingCompetitions shows "Competition", and any unlisted type gets an
 * empty string.
 */
internal fun getTitle(type: ChallengeType): String {
    return when(type) {
        ChallengeType.Missions -> "Missions"
        ChallengeType.TradingCompetitions -> "Competition"
        ChallengeType.LaunchAirdrop -> "Launch Airdrop"
        ChallengeType.SparksAuction -> "Sparks Auction"
        else -> ""
    }
}
