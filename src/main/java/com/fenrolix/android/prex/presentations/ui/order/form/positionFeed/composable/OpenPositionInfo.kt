/*
 * Renders a rounded summary card for one open position, stacked top to bottom: quantity and symbol
 * with an "Open" marker, a direction badge plus a leverage badge, a divider, and the entry price
 * with the trade date. OpenPositionInfo takes already-formatted strings, except side and leverage,
 * which it turns into badges. It reads one slot value from LocalFeedSlotProvider and passes it to
 * every FeedAID call, so all tagged rows in a card share that slot. The three previews differ only
 * in side and leverage.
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.badge.Badge
import com.fenrolix.library.fds.parts.badge.BadgeType
import com.fenrolix.library.fds.parts.badge.DefaultBadgeColors
import com.fenrolix.library.fds.parts.badge.DefaultBadgeContents
import com.fenrolix.library.fds.parts.statusBadge.GreenDot

@Composable
internal fun OpenPositionInfo(
    quantity: String,
    symbol: String,
    side: PositionSide,
    leverage: Int,
    entryPrice: String,
    tradeDate: String,
    modifier: Modifier = Modifier,
) {
    // Read once per composition from the composition local. The same value goes to all five
    // FeedAID calls below, so the tagged rows in a card always stay in step.
    val feedSlot = LocalFeedSlotProvider.current

    // Order matters: the background and its 8dp corners are applied before the 12dp padding, so
    // the colour fills the padded area and the content sits 12dp inside it. Swapping the two would
    // leave a 12dp uncoloured margin around the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 1. Coin / Open (single line)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Quantity and symbol share one tagged Row, so they are grouped under a single taid
            // rather than one per text.
            Row(
                modifier = Modifier.taid(FeedAID.socialFeedTickerName(feedSlot)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The quantity uses a monospace scale and the symbol a proportional one. Both are
                // forced to SemiBold so the two runs match in weight.
                PrexText(
                    text = quantity,
                    style = PrexTheme.typeScale.monospaceTextStrongL.copy(
                        fontWeight = FontWeight.SemiBold
                    ),
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
                Spacer(modifier = Modifier.width(2.dp))
                PrexText(
                    text = symbol,
                    style = PrexTheme.typeScale.textStrongL.copy(
                        fontWeight = FontWeight.SemiBold
                    ),
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
            }

            // The weighted spacer takes whatever width the two groups leave, which pushes the
            // "Open" group to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.taid(FeedAID.socialFeedOpenBadge(feedSlot)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dot and the label sit in one tagged Row with an 8dp gap between them.
                GreenDot()
                Spacer(modifier = Modifier.width(8.dp))
                PrexText(
                    text = "Open",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
            }
        }

        // This is the only gap between the first and second rows. The divider below adds its own
        // spacing.
        Spacer(modifier = Modifier.height(4.dp))

        // 2. Long/Short Badge + Leverage Badge
        Row(
            modifier = Modifier.taid(FeedAID.socialFeedLeverage(feedSlot)),
            verticalAlignment = Alignment.Top,
        ) {
            // The when is exhaustive over LONG, SHORT and NONE. Any new PositionSide value must be
            // added here.
            when (side) {
                PositionSide.LONG -> Badge(
                    modifier = Modifier,
                    type = BadgeType.Outline,
                    colors = DefaultBadgeColors.Buy,
                    contents = DefaultBadgeContents.IconTrailing(
                        text = "Long",
                        icon = R.drawable.ic_line_arrow_up
                    )
                )
                PositionSide.SHORT -> Badge(
                    modifier = Modifier,
                    type = BadgeType.Outline,
                    colors = DefaultBadgeColors.Sell,
                    contents = DefaultBadgeContents.IconTrailing(
                        text = "Short",
                        icon = R.drawable.ic_line_arrow_down
                    )
                )
                // With NONE, no badge is drawn, but the 4dp spacer below still is. The leverage
                // badge then starts 4dp in from the edge.
                PositionSide.NONE -> { /* No badge shown */ }
            }

            Spacer(modifier = Modifier.width(4.dp))

            // The leverage badge is always shown, whatever the side. The Int is printed as-is with
            // an "x" suffix, so 10 gives "10x" and 0 gives "0x", with no range check.
            Badge(
                modifier = Modifier,
                type = BadgeType.Outline,
                colors = DefaultBadgeColors.Neutral,
                contents = DefaultBadgeContents.TextOnly("${leverage}x")
            )
        }

        // The vertical padding adds 12dp above and below the 1dp line. That makes a 25dp band
        // between the badge row and the price row.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            thickness = 1.dp,
            color = PrexTheme.fdsColor.borderDefaultLevel1
        )

        // 4. Entry price + Trade date (single line)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Label and value are tagged together, so they form one unit. The label uses the
            // smaller level-3 style and the value the larger level-4 style.
            Row(
                modifier = Modifier.taid(FeedAID.socialFeedCurrentPrice(feedSlot)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = "Entry price",
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel3
                )
                Spacer(modifier = Modifier.width(2.dp))
                PrexText(
                    text = entryPrice,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
            }

            // As in the first row, the weight spacer pushes the trade date to the trailing edge.
            // This works because the outer Row is fillMaxWidth.
            Spacer(modifier = Modifier.weight(1f))

            PrexText(
                text = tradeDate,
                modifier = Modifier.taid(FeedAID.socialFeedTradeDate(feedSlot)),
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel3
            )
        }
    }
}

/**
 * Default preview: a LONG side, which shows the Buy-coloured badge with the up arrow.
 * PreviewLightDark renders it in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun OpenPositionInfoPreview_Default() {
    OpenPositionInfo(
        quantity = "0.0017853",
        symbol = "BTC",
        side = PositionSide.LONG,
        leverage = 10,
        entryPrice = "0.5556",
        tradeDate = "Dec 30, 2023 at 5:10 UTC"
    )
}

@PreviewLightDark
@Composable
private fun OpenPositionInfoPreview_ShortPosition() {
    // This preview covers the SHORT branch, with the Sell colours and the down-arrow icon, at 5x
    // leverage.
    OpenPositionInfo(
        quantity = "0.0017853",
        symbol = "BTC",
        side = PositionSide.SHORT,
        leverage = 5,
        entryPrice = "0.5556",
        tradeDate = "Dec 30, 2023 at 5:10 UTC"
    )
}

@PreviewLightDark
@Composable
private fun OpenPositionInfoPreview_HighLeverage() {
    // Same as the default apart from the leverage value. It checks how a wider leverage label such
    // as "50x" fits beside the Long badge.
    OpenPositionInfo(
        quantity = "0.0017853",
        symbol = "BTC",
        side = PositionSide.LONG,
        leverage = 50,
        entryPrice = "0.5556",
        tradeDate = "Dec 30, 2023 at 5:10 UTC"
    )
}
