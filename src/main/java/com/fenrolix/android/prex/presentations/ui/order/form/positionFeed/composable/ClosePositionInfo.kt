/*
 * Renders a card that summarizes a closed trading position. It shows the amount and symbol, a side
 * badge next to a leverage badge, the realized P&L, and a footer with the close price and trade
 * date. Every value arrives already formatted as a string or enum, so the composable only lays out
 * and styles it using PrexTheme. A feed slot is read once at the top and passed to each FeedAID
 * tag, so the ticker, leverage, P&L, close-price and trade-date elements all carry identifiers for
 * that slot. Four previews cover long, short, no side and high leverage.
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
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.badge.Badge
import com.fenrolix.library.fds.parts.badge.BadgeType
import com.fenrolix.library.fds.parts.badge.DefaultBadgeColors
import com.fenrolix.library.fds.parts.badge.DefaultBadgeContents

/**
 * Most parameters are display-ready text. Only side, leverage and pnlStatus are interpreted: side
 * picks a badge, leverage gets a trailing "x", and pnlStatus chooses the P&L color.
 */
@Composable
fun ClosePositionInfo(
    amount: String,
    symbol: String,
    side: PositionSide,
    leverage: Int,
    pnl: String,
    pnlStatus: PnlStatus,
    closePrice: String,
    tradeDate: String,
    modifier: Modifier = Modifier,
) {
    // Read once, so all five tagged elements below use the same slot in their FeedAID identifiers.
    val feedSlot = LocalFeedSlotProvider.current
    // Background comes before padding, so the 12.dp inset lies inside the rounded 8.dp card rather
    // than around it.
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
        // Amount and symbol sit side by side with a 2.dp gap, and only the amount uses a monospace
        // style, for example "0.0017853" then "BTC".
        Row(
            modifier = Modifier.taid(FeedAID.socialFeedTickerName(feedSlot)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = amount,
                style = PrexTheme.typeScale.monospaceTextStrongL.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )

            Spacer(modifier = Modifier.width(2.dp))

            PrexText(
                text = symbol,
                style = PrexTheme.typeScale.textStrongL.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.taid(FeedAID.socialFeedLeverage(feedSlot)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The side decides the badge colors and icon: Sell colors with a descending icon for
            // SHORT, Buy colors with an ascending icon for LONG.
            when (side) {
                PositionSide.SHORT -> {
                    Badge(
                        modifier = Modifier,
                        type = BadgeType.Outline,
                        colors = DefaultBadgeColors.Sell,
                        contents = DefaultBadgeContents.IconTrailing(
                            text = "Short",
                            icon = R.drawable.ic_sort_desc_12,
                        ),
                    )
                }

                PositionSide.LONG -> {
                    Badge(
                        modifier = Modifier,
                        type = BadgeType.Outline,
                        colors = DefaultBadgeColors.Buy,
                        contents = DefaultBadgeContents.IconTrailing(
                            text = "Long",
                            icon = R.drawable.ic_sort_asc_12,
                        ),
                    )
                }

                // NONE draws no side badge, but the 4.dp spacer below still runs, so the leverage
                // badge starts 4.dp in from the row start.
                PositionSide.NONE -> {}
            }

            Spacer(modifier = Modifier.width(4.dp))

            // Leverage is shown as text only, so 10 becomes "10x". No range check is made, so 0 or
            // a negative value is shown as given.
            Badge(
                modifier = Modifier,
                type = BadgeType.Outline,
                colors = DefaultBadgeColors.Neutral,
                contents = DefaultBadgeContents.TextOnly(
                    text = "${leverage}x",
                ),
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        PrexText(
            text = "Realized P&L (USDT)",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The color comes only from pnlStatus and never from the pnl string. For example, "100.54
        // (8.56%)" with ZERO is drawn in the ZERO color even though the text reads as a gain.
        PrexText(
            text = pnl,
            modifier = Modifier.taid(FeedAID.socialFeedPnL(feedSlot)),
            style = PrexTheme.typeScale.titleStrongXS,
            color = pnlStatus.color(),
        )

        // Padding puts 16.dp above and 12.dp below the 1.dp line, separating the P&L block from
        // the footer.
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 12.dp,
                ),
            thickness = 1.dp,
            color = PrexTheme.fdsColor.borderDefaultLevel1,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label and value share one tagged row, so the close-price tag covers both "Close
            // price" and the price text.
            Row(
                modifier = Modifier.taid(FeedAID.socialFeedCurrentPrice(feedSlot)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = "Close price",
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                )

                Spacer(modifier = Modifier.width(2.dp))

                PrexText(
                    text = closePrice,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }


            // The outer row fills the card width, so this weighted spacer takes all the leftover
            // space and pushes the trade date to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            PrexText(
                text = tradeDate,
                modifier = Modifier.taid(FeedAID.socialFeedTradeDate(feedSlot)),
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
            )
        }
    }
}

/**
 * Long position at 10x with a positive P&L and the PLUS color.
 */
@Preview
@Composable
private fun ClosePositionInfoPreview_Default() {
    ClosePositionInfo(
        amount = "0.0017853",
        symbol = "BTC",
        side = PositionSide.LONG,
        leverage = 10,
        pnl = "+100.54 (+8.56%)",
        pnlStatus = PnlStatus.PLUS,
        closePrice = "30,000",
        tradeDate = "Dec 30, 2023 at 5:10 UTC",
    )
}

/**
 * Short position at 5x with a negative P&L, showing the Sell badge and the MINUS color.
 */
@Preview
@Composable
private fun ClosePositionInfoPreview_ShortPosition() {
    ClosePositionInfo(
        amount = "0.0017853",
        symbol = "BTC",
        side = PositionSide.SHORT,
        leverage = 5,
        pnl = "-100.54 (-8.56%)",
        pnlStatus = PnlStatus.MINUS,
        closePrice = "30,000",
        tradeDate = "Dec 30, 2023 at 5:10 UTC",
    )
}

/**
 * No side, so the badge row holds only the "1x" leverage badge after the 4.dp gap.
 */
@Preview
@Composable
private fun ClosePositionInfoPreview_NoPosition() {
    ClosePositionInfo(
        amount = "0.0017853",
        symbol = "BTC",
        side = PositionSide.NONE,
        leverage = 1,
        pnl = "100.54 (8.56%)",
        pnlStatus = PnlStatus.ZERO,
        closePrice = "30,000",
        tradeDate = "Dec 30, 2023 at 5:10 UTC",
    )
}

/**
 * A 50x leverage badge next to the Long badge, with a ZERO-status P&L.
 */
@Preview
@Composable
private fun ClosePositionInfoPreview_HighLeverage() {
    ClosePositionInfo(
        amount = "0.0017853",
        symbol = "BTC",
        side = PositionSide.LONG,
        leverage = 50,
        pnl = "100.54 (8.56%)",
        pnlStatus = PnlStatus.ZERO,
        closePrice = "30,000",
        tradeDate = "Dec 30, 2023 at 5:10 UTC",
    )
}
