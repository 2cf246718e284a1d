/*
 * Builds the recent-search section of the search page from a SearchPageVO. recentHistoryRO and
 * recentHistoryItemRO turn page and instrument data into RecentHistoryRO and RecentHistoryItemRO
 * models. RecentHistory shows them as a header with a clear-history icon above a flow row of
 * chips. A remembered line limit switches that row between two and four lines. Each chip pairs a
 * short name with a product-type badge whose text and colours come from the private helpers at the
 * end. Every tap is passed on to SearchUserAction, and the section keeps only the line limit as
 * its own state.
 */
package com.fenrolix.trade.presentation.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.SearchPageVO

/**
 * The section is visible only when the query is empty and there is history, so typing "btc" hides
 * it. Items are still mapped when the section is hidden.
 */
fun SearchPageVO.recentHistoryRO(): RecentHistoryRO {
    return RecentHistoryRO(
        visible = query.isEmpty() && recentSearchHistory.isNotEmpty(),
        items = recentSearchHistory.map {it.recentHistoryItemRO()}
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecentHistory(
    modifier: Modifier = Modifier,
    ro: RecentHistoryRO,
    userAction: SearchUserAction
) {
    // Starts collapsed at two lines. The indicator clicks set it to 4 or 2, and remember keeps the
    // value across recompositions but not when the composable leaves composition.
    val maxLines = remember { mutableIntStateOf(2) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the free width, which pushes the trash icon to the
            // end of the row.
            PrexText(
                text = "Recent history",
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularM,
                modifier = Modifier.weight(1f)
            )
            //Clear History
            PrexIcon(
                modifier = Modifier
                    .size(18.dp)
                    .singleClickable {
                        // Clearing happens outside this composable, so the chips change only when
                        // a new ro arrives.
                        userAction.onClickClearRecentSearchHistory()
                    },
                resId = com.fenrolix.library.fds.R.drawable.trash_icon,
                tint = PrexTheme.fdsColor.contentDefaultLevel1,
            )
        }
        /** Note: The overflow indicators toggle maxLines between 2 (collapsed) and 4 (expanded),
         * so that an indicator is shown both when the chips are collapsed and when they are expanded.
         *  */
        val size = ro.items.size
        // Chips are laid out by index up to itemCount. The overflow object picks which indicator
        // to show from how many lines the chips need against maxLines.
        ContextualFlowRow(
            itemCount = size,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxLines = maxLines.intValue,
            overflow = ContextualFlowRowOverflow.expandOrCollapseIndicator(
                expandIndicator = {
                    if(maxLines.intValue == 2)
                    OverFlowIndicator(
                        modifier = Modifier.singleClickable {
                            // The expand indicator also appears when the chips still overflow at
                            // four lines. So the branch is chosen on maxLines: for example, six
                            // lines of chips show a down chevron at 2 and an up chevron at 4. The
                            // limit never goes above 4.
                            maxLines.intValue = 4
                            // The line limit changes before the callback, and the callback
                            // receives only the direction string "down" or "up".
                            userAction.onClickRecentHistoryDropdown("down")
                        },
                        icon = com.fenrolix.library.fds.R.drawable.chevron_down_icon,
                    )
                    else
                        OverFlowIndicator(
                            modifier = Modifier.singleClickable {
                                maxLines.intValue = 2
                                userAction.onClickRecentHistoryDropdown("up")
                            },
                            icon = com.fenrolix.library.fds.R.drawable.chevron_up_icon,
                        )
                },
                collapseIndicator = {
                    OverFlowIndicator(
                        modifier = Modifier.singleClickable {
                            // The collapse indicator appears only when every chip fits and the
                            // chips fill at least minRowsToShowCollapse (3) rows. Three or four
                            // rows at a limit of 4 show it, while two rows show no indicator at
                            // all.
                            maxLines.intValue = 2
                            userAction.onClickRecentHistoryDropdown("up")
                        },
                        icon = com.fenrolix.library.fds.R.drawable.chevron_up_icon,
                    )
                },
                minRowsToShowCollapse = 3
            )
        ) { index ->
            ro.items.getOrNull(index)?.let { item ->
                RecentHistoryItem(
                    modifier = Modifier.singleClickable {
                        // The index is the chip's position in ro.items, passed together with its
                        // symbol.
                        userAction.onClickRecentSearchHistory(index, item.symbol)
                    },
                    ro = item
                )
            }
        }
    }
}

/**
 * Copies just the symbol, product type and short name that a chip needs.
 */
fun InstrumentVO.recentHistoryItemRO(): RecentHistoryItemRO {
    return RecentHistoryItemRO(
        symbol = symbol,
        productType = productType,
        displayShortName = displayShortName
    )
}

@Composable
private fun RecentHistoryItem(
    modifier: Modifier = Modifier,
    ro: RecentHistoryItemRO
) {
    // RoundedCornerShape(50) is a percentage, so the chip's ends are fully round at any height.
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(50),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            //Symbol Name
            PrexText(
                text = ro.displayShortName,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularM
            )
            //product type
            PrexTextBadge(
                modifier = modifier,
                text = badgeText(ro.productType),
                textColor = badgeTextColor(ro.productType),
                backgroundColor = badgeBackgroundColor(ro.productType),
                textStyle = PrexTheme.typeScale.textRegularXS,
                border = BorderStroke(1.dp, badgeBorderColor(ro.productType)),
                contentPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
            )
        }
    }
}

/**
 * A small circular card holding a 16dp chevron, with its click behaviour supplied by the caller's
 * modifier.
 */
@Composable
private fun OverFlowIndicator(modifier: Modifier = Modifier, icon: Int) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = CircleShape,
        contentPadding = PaddingValues(6.dp),
        contentAlignment = Alignment.Center
    ) {
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = icon,
            tint = PrexTheme.fdsColor.contentDefaultLevel2
        )
    }
}

@Composable
private fun badgeText(type: ProductType): String {
    // The label is cached per type. Because each when has no else, adding a ProductType constant
    // makes these helpers fail to compile until it has a branch.
    return remember(type) {
        when (type) {
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> "Perp"
            ProductType.PRODUCT_TYPE_SPOT -> "Spot"
            ProductType.PRODUCT_TYPE_INDEX -> "Index"
            ProductType.PRODUCT_TYPE_INVALID -> "Invalid"
        }
    }
}

@Composable
private fun badgeTextColor(type: ProductType): Color {
    return when (type) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> PrexTheme.fdsColor.contentDefaultLevel3
        ProductType.PRODUCT_TYPE_SPOT -> PrexTheme.fdsColor.contentDefaultLevel3
        ProductType.PRODUCT_TYPE_INDEX -> PrexTheme.fdsColor.contentDefaultLevel4
        ProductType.PRODUCT_TYPE_INVALID -> PrexTheme.fdsColor.contentDefaultLevel4
    }
}

@Composable
private fun badgeBackgroundColor(type: ProductType): Color {
    return when (type) {
        // Perp is the only badge with a transparent fill. It is marked instead by the border
        // colour in badgeBorderColor.
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> Color.Transparent
        ProductType.PRODUCT_TYPE_SPOT -> PrexTheme.fdsColor.bgDefaultLevel2
        ProductType.PRODUCT_TYPE_INDEX -> PrexTheme.fdsColor.bgDefaultLevel2
        ProductType.PRODUCT_TYPE_INVALID -> PrexTheme.fdsColor.bgDefaultLevel2
    }
}

@Composable
private fun badgeBorderColor(type: ProductType): Color {
    return when (type) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> PrexTheme.fdsColor.borderDefaultLevel2
        // For Spot, Index and Invalid the border colour equals the background, so the outline
        // blends into the fill.
        ProductType.PRODUCT_TYPE_SPOT -> PrexTheme.fdsColor.bgDefaultLevel2
        ProductType.PRODUCT_TYPE_INDEX -> PrexTheme.fdsColor.bgDefaultLevel2
        ProductType.PRODUCT_TYPE_INVALID -> PrexTheme.fdsColor.bgDefaultLevel2
    }
}
