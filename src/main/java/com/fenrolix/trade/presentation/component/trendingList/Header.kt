/*
 * Builds the header of the trending list section: a title row with a "See all" link, an optional
 * row of pill-shaped sub-tab buttons, and a subtitle chosen from the selected tab index and
 * whether the product type is spot. The ro extension turns a selected sub-tab into a header model
 * holding every tab entry, the selected index and a visibility flag. TrendingListSectionHeader
 * reads that model from ro.header and draws one TrendingListTabButton per entry. Clicks only pass
 * a tab index or selection type up through callbacks, so the highlighted tab changes only when the
 * caller supplies a new model.
 */
package com.fenrolix.trade.presentation.component.trendingList

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.text.FDSText
import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.presentation.component.carousel.seeAllTaid

/**
 * The selected index is this entry's position in entries, which for an enum equals its ordinal;
 * TrendingListTabButton relies on that by comparing tabIndex with tab.ordinal. For example, the
 * second entry gives tabIndex 1. coerceAtLeast(0) turns a -1 from indexOf into the first tab.
 */
fun TradeHomePageVO.TrendingListSectionSubTab.ro(subTabVisible: Boolean): TrendingListSectionHeaderRO {
    return TradeHomePageVO.TrendingListSectionSubTab.entries.let { entries ->
        TrendingListSectionHeaderRO(
            tabs = entries,
            tabIndex = entries.indexOf(this).coerceAtLeast(0),
            tabVisible = subTabVisible,
        )
    }
}


@Composable
internal fun TrendingListSectionHeader(
    modifier: Modifier = Modifier,
    ro: TrendingListSectionRO,
    onTabClick: (Int) -> Unit,
    onSeeAllClick: (SelectionType) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = "Trending list",
                style = PrexTheme.typeScale.titleStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
            // A weight of 1f takes all width left in the row, pushing "See all" to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            FDSText(
                text = "See all",
                modifier = Modifier
                    .seeAllTaid()
                    .singleClickable { onSeeAllClick(ro.selectionType) },
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.monospaceUnderlineTextStrongM,
            )
        }

        // With tabVisible false the tab row is skipped, but the subtitle below still follows
        // tabIndex.
        if (ro.header.tabVisible) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ro.header.tabs.forEach { tab ->
                    TrendingListTabButton(
                        ro = ro.header,
                        tab = tab,
                        onTabClick = onTabClick,
                    )
                }
            }
        }
        // Spot product types use the spot wording; both mappings return an empty string for any
        // index other than 0 or 1.
        PrexText(
            text = if (ro.productType.isSpot()) ro.header.tabIndex.subtitleForSpot else ro.header.tabIndex.subtitle,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            modifier = Modifier.taid("product_list_description")
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun TrendingListTabButton(
    ro: TrendingListSectionHeaderRO,
    tab: TradeHomePageVO.TrendingListSectionSubTab,
    onTabClick: (Int) -> Unit,
) {
    // Selection is worked out per button, so exactly one button is highlighted when tabIndex
    // matches an entry's ordinal.
    val isSelected = ro.tabIndex == tab.ordinal
    // The color is animated toward its new target when isSelected flips, rather than switching at
    // once; the text style switches without animation.
    val textColor by animateColorAsState(
        targetValue = if (isSelected) PrexTheme.fdsColor.contentDefaultLevel0 else PrexTheme.fdsColor.contentDefaultLevel4,
        label = "textColor"
    )
    val textStyle = if (isSelected) PrexTheme.typeScale.textStrongM else PrexTheme.typeScale.textRegularM
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) PrexTheme.fdsColor.bgDefaultLevel4 else PrexTheme.fdsColor.bgDefaultLevel1,
        label = "bgColor"
    )
    // When selected, the stroke uses the background color, so the border blends into the fill;
    // unselected buttons get a visible border color.
    val strokeColor by animateColorAsState(
        targetValue = if (isSelected) PrexTheme.fdsColor.bgDefaultLevel4 else PrexTheme.fdsColor.borderDefaultLevel2,
        label = "strokeColor"
    )
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is applied before singleClickable, so the 16dp vertical margin lies outside the
        // clickable area. RoundedCornerShape(50) means 50 percent corners, giving a pill shape.
        // The label is the enum constant's name as it stands.
        PrexTextBadge(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .singleClickable { onTabClick(tab.ordinal) },
            text = tab.name,
            textStyle = textStyle,
            textColor = textColor,
            backgroundColor = backgroundColor,
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, strokeColor),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontal = Arrangement.Center
        ) {
        }
    }
}


/**
 * Index-to-text mapping for non-spot products; index 1 has the same text as the spot variant.
 */
private val Int.subtitle: String
    get() {
        return when (this) {
            0 -> "USDT Perpetual symbols by market cap"
            1 -> "High return opportunities ranked by category (24h)"
            else -> ""
        }
    }

/**
 * Differs from subtitle only at index 0.
 */
private val Int.subtitleForSpot: String
    get() {
        return when (this) {
            0 -> "USDT-paired spot trades by market cap"
            1 -> "High return opportunities ranked by category (24h)"
            else -> ""
        }
    }
