/*
 * Renders a feed card that ranks the top P&L traders for one symbol: a header with the symbol and
 * a fixed title, then one row per trader. SymbolLeaderboardTopTraders walks the trader list in
 * order and turns each zero-based list position into a one-based rank. Each row gets a click
 * lambda that reports that rank and the trader back to the caller. Each row picks a trophy icon
 * from its rank and colours its P&L text by its PnlStatus. The preview functions supply sample
 * data covering the PLUS, MINUS and ZERO statuses.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Sample card with three traders, one per PnlStatus, so the gold, silver and bronze trophies and
 * all three P&L colours appear together.
 */
@AppComponentPreview
@Composable
fun PositionFeedTopTradersPreview() {
    SymbolLeaderboardTopTraders(
        symbol = "BTC",
        traders = listOf(
            FeedItemRO.SymbolLeaderboardTopTraders.TopTraderRO(
                username = "Trader1",
                profileId = "a",
                displayPnlPct = "+35,500.00 (+120.00%)",
                pnlStatus = PnlStatus.PLUS,
            ),
            FeedItemRO.SymbolLeaderboardTopTraders.TopTraderRO(
                username = "Trader2",
                profileId = "b",
                displayPnlPct= "-12.34 (-10.34%)",
                pnlStatus = PnlStatus.MINUS,
            ),
            FeedItemRO.SymbolLeaderboardTopTraders.TopTraderRO(
                username = "Trader3",
                profileId = "c",
                displayPnlPct = "0.00 (0.00%)",
                pnlStatus = PnlStatus.ZERO,
            ),
        )
    )
}

/**
 * The list order is the ranking: no sorting happens here, so callers must pass traders already
 * ordered best first. onTraderClick defaults to a no-op, so rows stay tappable but do nothing
 * unless a handler is given.
 */
@Composable
fun SymbolLeaderboardTopTraders(
    symbol: String,
    traders: List<FeedItemRO.SymbolLeaderboardTopTraders.TopTraderRO>,
    onTraderClick: (index: Int, FeedItemRO.SymbolLeaderboardTopTraders.TopTraderRO) -> Unit = { _, _ -> },
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 24dp spacers at the top and bottom pad the card vertically; the horizontal 16dp
        // comes from the outer Column's padding.
        Spacer(modifier = Modifier.height(24.dp))
        Header(symbol = symbol)
        Spacer(modifier = Modifier.height(16.dp))
        // spacedBy adds 16dp only between rows, so an empty traders list leaves just the header
        // and the spacers.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // index is zero-based, and both the shown rank and the rank passed to onTraderClick
            // add 1. For example, the third trader in the list shows a bronze trophy and reports
            // rank 3.
            traders.forEachIndexed { index, trader ->
                PositionFeedTopPnLTraderItem(
                    rank = index + 1,
                    username = trader.username,
                    displayPnlPct = trader.displayPnlPct,
                    status = trader.pnlStatus,
                    onClick = {
                        onTraderClick.invoke(index + 1, trader)
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Only the symbol varies; the title and the "over last 7 days" subtitle are fixed English strings.
 */
@Composable
private fun Header(
    symbol: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = symbol,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongS.copy(fontWeight = FontWeight.SemiBold),
        )
        PrexText(
            text = "Top P&L traders",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.SemiBold),
        )
        PrexText(
            text = "over last 7 days",
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}

/**
 * Row previews for ranks 1 to 3, one per trophy and status colour.
 */
@AppComponentPreview
@Composable
private fun PositionFeedTopPnLTraderItemPreview_Type1() {
    PositionFeedTopPnLTraderItem(
        rank = 1,
        username = "Trader1",
        displayPnlPct = "+35,500.00 (+120.00%)",
        status = PnlStatus.PLUS,
    )
}

@AppComponentPreview
@Composable
private fun PositionFeedTopPnLTraderItemPreview_Type2() {
    PositionFeedTopPnLTraderItem(
        rank = 2,
        username = "Trader2",
        displayPnlPct = "-12.34 (-10.34%)",
        status = PnlStatus.MINUS,
    )
}

@AppComponentPreview
@Composable
private fun PositionFeedTopPnLTraderItemPreview() {
    PositionFeedTopPnLTraderItem(
        rank = 3,
        username = "Trader1",
        displayPnlPct = "0.00 (0.00%)",
        status = PnlStatus.ZERO,
    )
}

/**
 * Draws one tappable leaderboard row with a trophy, the username, the P&L text and a trailing
 * chevron.
 */
@Composable
fun PositionFeedTopPnLTraderItem(
    rank: Int,
    username: String,
    displayPnlPct: String,
    status: PnlStatus,
    onClick: () -> Unit = {},
) {
    // The modifier covers the whole row, so the click target spans the icon, the text and the
    // chevron.
    Row(
        modifier = Modifier.fillMaxWidth().singleClickable(onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PrexIcon(
            modifier = Modifier.size(28.dp),
            resId = when (rank) {
                1 -> R.drawable.icon_filled_trophy_gold
                2 -> R.drawable.icon_filled_trophy_silver
                else -> R.drawable.icon_filled_trophy_bronze
            }
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the text column take the leftover width, which keeps the chevron pinned
        // to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = username,
                style = PrexTheme.typeScale.textStrongS.copy(fontWeight = FontWeight.SemiBold),
                color = PrexTheme.fdsColor.contentDefaultLevel3,
            )
            // The colour comes from status, not from the text itself, so a "+" string with a MINUS
            // status would render in the minus colour. maxLines = Int.MAX_VALUE lets long P&L
            // strings wrap rather than being cut off.
            PrexText(
                text = displayPnlPct,
                style = PrexTheme.typeScale.monospaceTextRegularM,
                color = status.color(),
                maxLines = Int.MAX_VALUE,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.icon_outline_right,
            tint = PrexTheme.fdsColor.contentDefaultLevel1,
        )
    }
}
