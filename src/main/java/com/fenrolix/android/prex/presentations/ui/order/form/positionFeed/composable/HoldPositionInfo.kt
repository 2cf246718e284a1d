/*
 * Renders a card for one held position in the position feed: the ticker and unit with an "Open"
 * marker, a side badge and an "x"-suffixed quantity badge, the unrealized P&L, and, below a
 * divider, the entry price and trade date. Every value arrives pre-formatted as a parameter except
 * the side, the quantity and the P&L status, so the function computes nothing beyond picking
 * badges and colours. The feed slot is read once from the composition and is passed to each
 * FeedAID call, so every tagged element on one card shares the same slot. The three private
 * previews call the card with long, short and zero-P&L inputs.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.badge.Badge
import com.fenrolix.library.fds.parts.badge.BadgeType
import com.fenrolix.library.fds.parts.badge.DefaultBadgeColors
import com.fenrolix.library.fds.parts.badge.DefaultBadgeContents
import com.fenrolix.library.fds.parts.statusBadge.GreenDot

@Composable
fun HoldPositionInfo(
    symbol: String,
    quantityUnit: String,
    side: PositionSide,
    quantity: Int,
    pnlText: String,
    status: PnlStatus,
    entryPrice: String,
    tradeDate: String,
    modifier: Modifier = Modifier,
) {
    // Read once per composition and reused by all six taid calls below; cards in different slots
    // get distinct tags only through this value.
    val feedSlot = LocalFeedSlotProvider.current

    // The background is applied before the padding, so the rounded 8dp fill covers the 12dp inner
    // padding too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row places the ticker group on the left and the Open marker after a weighted
        // spacer.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Ticker Name
            Row(
                modifier = Modifier.taid(FeedAID.socialFeedTickerName(feedSlot)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The monospace style is used for the symbol only; the unit next to it uses the
                // proportional text style.
                PrexText(
                    text = symbol,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.monospaceTextStrongL.copy(fontWeight = FontWeight.SemiBold),
                )
                Spacer(Modifier.width(2.dp))
                PrexText(
                    text = quantityUnit,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.SemiBold),
                )
            }

            // This weighted spacer takes whatever width the two groups leave over, which keeps the
            // Open marker after it.
            Spacer(Modifier.weight(1f))

            // OPEN
            Row(
                modifier = Modifier.taid(FeedAID.socialFeedOpenBadge(feedSlot)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dot and the label are fixed, so every card built here reads as open whatever
                // its other inputs are.
                GreenDot()
                Spacer(Modifier.width(8.dp))
                PrexText(
                    text = "Open",
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
        }
        Spacer(Modifier.height(4.dp))

        // The side badge and the quantity badge share one tagged row.
        Row(
            modifier = Modifier.taid(FeedAID.socialFeedLeverage(feedSlot)),
            verticalAlignment = Alignment.Top,
        ) {
            // The side only selects colours, label and chevron. LONG gets the Buy colours with an
            // up chevron, and SHORT gets the Sell colours with a down chevron.
            when (side) {
                PositionSide.LONG -> Badge(
                    colors = DefaultBadgeColors.Buy,
                    contents = DefaultBadgeContents.IconTrailing(
                        text = "Long",
                        icon = R.drawable.fds_chevron_up_circle_16,
                    ),
                    type = BadgeType.Outline,
                )

                PositionSide.SHORT -> Badge(
                    colors = DefaultBadgeColors.Sell,
                    contents = DefaultBadgeContents.IconTrailing(
                        text = "Short",
                        icon = R.drawable.fds_chevron_down_circle_16,
                    ),
                    type = BadgeType.Outline,
                )

                // NONE draws no side badge, but the 4dp spacer after this block still runs, so the
                // quantity badge starts 4dp in.
                PositionSide.NONE -> Unit
            }

            Spacer(Modifier.width(4.dp))

            // The quantity is rendered as-is with an "x" suffix, so 10 shows as "10x" and 0 shows
            // as "0x"; no range is enforced here.
            Badge(
                colors = DefaultBadgeColors.Neutral,
                contents = DefaultBadgeContents.TextOnly(
                    text = "${quantity}x",
                ),
                type = BadgeType.Outline,
            )
        }

        Spacer(Modifier.height(12.dp))
        // The label is a fixed string, so the currency it names does not follow any parameter.
        PrexText(
            text = "Unrealized P&L (USDT)",
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularS,
        )
        Spacer(Modifier.height(4.dp))
        // pnlText is shown verbatim while its colour comes only from status, so the caller must
        // keep the two consistent; for example, "+10.00 (+1.22%)" is paired with PLUS in the
        // preview.
        PrexText(
            modifier = Modifier.taid(FeedAID.socialFeedPnL(feedSlot)),
            text = pnlText,
            color = status.color(),
            style = PrexTheme.typeScale.titleStrongS.copy(fontWeight = FontWeight.SemiBold),
        )

        Spacer(Modifier.width(16.dp))

        // The divider's own 12dp vertical padding supplies the gap on both sides of the 1dp line.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            thickness = 1.dp,
            color = PrexTheme.fdsColor.borderDefaultLevel1,
        )

        // The footer row fills the width, so its weighted spacer pushes the trade date to the
        // right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This group holds the entry price label and value, tagged together as one element.
            Row(
                modifier = Modifier.taid(FeedAID.socialFeedCurrentPrice(feedSlot)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = "Entry price",
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textRegularS,
                )
                Spacer(Modifier.width(2.dp))
                PrexText(
                    text = entryPrice,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
            Spacer(Modifier.weight(1f))
            // tradeDate is displayed exactly as given; this function does no date formatting.
            PrexText(
                modifier = Modifier.taid(FeedAID.socialFeedTradeDate(feedSlot)),
                text = tradeDate,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}

// region Previews
@Composable
@Preview
private fun OpenPositionInfoPreview_Default() {
    // Shows the LONG badge, "10x" and a positive P&L colour.
    HoldPositionInfo(
        symbol = "0.0017853",
        quantityUnit = "BTC",
        side = PositionSide.LONG,
        quantity = 10,
        pnlText = "+10.00 (+1.22%)",
        status = PnlStatus.PLUS,
        entryPrice = "0.5556",
        tradeDate = "Dec 30, 2023 at 5:10 UTC",
    )
}

@Composable
@Preview
private fun OpenPositionInfoPreview_ShortPosition() {
    // Shows the SHORT badge with Sell colours and a MINUS-coloured negative P&L.
    HoldPositionInfo(
        symbol = "0.0017853",
        quantityUnit = "BTC",
        side = PositionSide.SHORT,
        quantity = 5,
        pnlText = "-100.54 (-8.56%)",
        status = PnlStatus.MINUS,
        entryPrice = "0.5556",
        tradeDate = "Dec 30, 2023 at 5:10 UTC",
    )
}

@Composable
@Preview
private fun OpenPositionInfoPreview_HighLeverage() {
    // Shows a "50x" badge with a ZERO-status P&L of 0.00.
    HoldPositionInfo(
        symbol = "0.0017853",
        quantityUnit = "BTC",
        side = PositionSide.LONG,
        quantity = 50,
        pnlText = "0.00 (0.00%)",
        status = PnlStatus.ZERO,
        entryPrice = "0.5556",
        tradeDate = "Dec 30, 2023 at 5:10 UTC",
    )
}
// endregion
