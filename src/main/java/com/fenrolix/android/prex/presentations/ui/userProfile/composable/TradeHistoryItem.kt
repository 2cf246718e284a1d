/*
 * Renders the entries of a trade history list on the user profile, with one layout for an open
 * position and one for a closed position. Each entry is a padded column: a header row with a round
 * image, the pair text and a chevron icon, then a side/leverage row built from PositionSideBadge
 * and LeverageBadge, then label/value rows from the private TradeHistoryHistorySubItem helper, and
 * finally a divider. The closed layout adds a realized P&L row whose value color comes from the
 * PnlStatus passed in. Every other value is a preformatted string that is shown exactly as given.
 * Preview functions feed sample data into both layouts, with one preview for each PnlStatus case
 * of the closed layout.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.theme.PrexTheme

/**
 * Lays out one open position. The text arguments are displayed verbatim, so the caller must format
 * units and separators. The caller's modifier comes first in the chain, so anything it sets wraps
 * the full-width, padded area.
 */
@Composable
fun TradeHistoryOpenItem(
    modifier: Modifier = Modifier,
    symbol: String,
    pair: String,
    side: PositionSide,
    leverage: Int,
    quantity: String,
    entryPrice: String,
    time: String,
) {
    // Bottom padding is zero because the closing divider has its own 24dp top padding. This leaves
    // 24dp both above the header and below the last row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The symbol string is handed to SymbolImage as its model. The DarkGray circular
            // background fills the 24dp area behind whatever the image draws.
            SymbolImage(
                modifier = Modifier
                    .size(24.dp)
                    .background(Color.DarkGray, CircleShape),
                model = symbol,
            )
            Spacer(Modifier.width(8.dp))
            PrexText(
                pair,
                style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.SemiBold),
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
            // The chevron follows the pair text directly with no spacer, so it sits beside the
            // text rather than at the row's end.
            PrexIcon(
                resId = R.drawable.x_chevron_right, modifier = Modifier.size(16.dp),
                tint = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = "Side / Leverage",
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularM
            )
            // The weighted spacer takes all leftover width. This pushes the side and leverage
            // badges to the right edge while the label stays at the start.
            Spacer(Modifier.weight(1f))
            PositionSideBadge(side)
            Spacer(Modifier.width(4.dp))
            LeverageBadge(leverage)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Sub-item rows are separated by 8dp spacers. The last row has no spacer after it because
        // the divider's padding supplies that gap.
        TradeHistoryHistorySubItem("Quantity", quantity)
        Spacer(modifier = Modifier.height(8.dp))
        TradeHistoryHistorySubItem("Entry Price", entryPrice)
        Spacer(modifier = Modifier.height(8.dp))
        TradeHistoryHistorySubItem("Time", time)
        HorizontalDivider(
            modifier = Modifier.padding(top = 24.dp),
            thickness = 1.dp,
            color = PrexTheme.fdsColor.borderDefaultLevel1
        )
    }
}

/**
 * Same structure as the open item. It differs in loading its image from imageUrl through
 * PrexAsyncSvgImage and in showing realized P&L, average entry price and close price.
 */
@Composable
fun TradeHistoryClosedItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    pair: String,
    realizedPnl: String,
    status: PnlStatus,
    side: PositionSide,
    leverage: Int,
    quantity: String,
    avgEntryPrice: String,
    closePrice: String,
    time: String,
) {
    // The color is resolved once per composition and applied only to the P&L value. Every other
    // row keeps the helper's default value color.
    val pnlColor = status.color()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexAsyncSvgImage(
                modifier = Modifier
                    .size(24.dp)
                    .background(Color.DarkGray, CircleShape),
                model = imageUrl
            )
            Spacer(Modifier.width(8.dp))
            PrexText(
                pair,
                style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.SemiBold),
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
            PrexIcon(
                resId = R.drawable.x_chevron_right, modifier = Modifier.size(16.dp),
                tint = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Unlike the open item, the P&L row comes first under the header, ahead of the
        // side/leverage row.
        TradeHistoryHistorySubItem("Realized P&L (USDT)", realizedPnl, valueColor = pnlColor)
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = "Side / Leverage",
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularM,
            )
            // As in the open item, this spacer right-aligns the side and leverage badges against
            // the row's end.
            Spacer(Modifier.weight(1f))
            PositionSideBadge(side)
            Spacer(Modifier.width(4.dp))
            LeverageBadge(leverage)
        }
        Spacer(modifier = Modifier.height(8.dp))
        TradeHistoryHistorySubItem("Quantity", quantity)
        Spacer(modifier = Modifier.height(8.dp))
        TradeHistoryHistorySubItem("Avg. entry price", avgEntryPrice)
        Spacer(modifier = Modifier.height(8.dp))
        TradeHistoryHistorySubItem("Close Price", closePrice)
        Spacer(modifier = Modifier.height(8.dp))
        TradeHistoryHistorySubItem("Time", time)
        HorizontalDivider(
            modifier = Modifier.padding(top = 24.dp),
            thickness = 1.dp,
            color = PrexTheme.fdsColor.borderDefaultLevel1
        )
    }
}

/**
 * Passes an empty symbol, so the preview shows the header image with an empty model over its
 * DarkGray circle.
 */
@Composable
@Preview
fun TradeHistoryOpenItemPreview() {
    TradeHistoryOpenItem(
        symbol = "",
        pair = "BTC",
        side = PositionSide.SHORT,
        leverage = 100,
        quantity = "0.8022 BTC",
        entryPrice = "0.5556 USDT",
        time = "Jan 2, 2025 at 1:20 AM UTC"
    )
}

/**
 * This preview and the two that follow pass identical data except for status. Comparing them
 * therefore shows only the change in P&L text color.
 */
@Composable
@Preview
fun TradeHistoryClosedItemProfitPreview() {
    TradeHistoryClosedItem(
        imageUrl = "",
        pair = "XRP",
        realizedPnl = "+200,000.54(+180.56%)",
        status = PnlStatus.PLUS,
        side = PositionSide.LONG,
        leverage = 100,
        quantity = "0.8022 BTC",
        avgEntryPrice = "0.3556 USDT",
        closePrice = "0.5556 USDT",
        time = "Jan 2, 2025 at 1:20 AM UTC"
    )
}

/**
 * The realizedPnl text still reads with a plus sign even though status is MINUS. The displayed
 * string is never derived from status; only its color is.
 */
@Composable
@Preview
fun TradeHistoryClosedItemLossPreview() {
    TradeHistoryClosedItem(
        imageUrl = "",
        pair = "XRP",
        realizedPnl = "+200,000.54(+180.56%)",
        status = PnlStatus.MINUS,
        side = PositionSide.LONG,
        leverage = 100,
        quantity = "0.8022 BTC",
        avgEntryPrice = "0.3556 USDT",
        closePrice = "0.5556 USDT",
        time = "Jan 2, 2025 at 1:20 AM UTC"
    )
}

/**
 * Covers the ZERO status so that all three PnlStatus values used in this file get a preview.
 */
@Composable
@Preview
fun TradeHistoryClosedItemNeutralPreview() {
    TradeHistoryClosedItem(
        imageUrl = "",
        pair = "XRP",
        realizedPnl = "+200,000.54(+180.56%)",
        status = PnlStatus.ZERO,
        side = PositionSide.LONG,
        leverage = 100,
        quantity = "0.8022 BTC",
        avgEntryPrice = "0.3556 USDT",
        closePrice = "0.5556 USDT",
        time = "Jan 2, 2025 at 1:20 AM UTC"
    )
}

/**
 * Shared row used by both item layouts: the label sits at the start in the secondary content color
 * and the value takes the remaining width. The valueColor default is read from the theme when the
 * helper is called, so callers that omit it get the theme's level-4 content color.
 */
@Composable
private fun TradeHistoryHistorySubItem(
    label: String,
    value: String,
    valueColor: Color = PrexTheme.fdsColor.contentDefaultLevel4,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = label,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM
        )
        // weight(1f) limits the value to the width left after the label, and TextAlign.End
        // right-aligns it within that space. For example, "Quantity" stays at the left edge while
        // "0.8022 BTC" ends flush with the row's right edge.
        PrexText(
            text = value,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(1f),
            color = valueColor,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}
