/*
 * Draws one position as a rounded card row, with the coin icon, symbol and side badge on the left
 * and the PnL amount and percentage stacked on the right. The caller passes the PnL values as
 * ready-made strings. The text color comes only from `status`, so the caller has to keep the sign
 * of the strings and the status in agreement. The preview functions cover every pairing of
 * LONG/SHORT with PLUS/MINUS/ZERO.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import com.fenrolix.core.component.ThemePreviews
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.theme.PrexTheme

/**
 * `pnl` and `pnlPercent` are shown exactly as passed, with no parsing or formatting. A string "-5"
 * with `PnlStatus.PLUS` is drawn in the PLUS color.
 */
@Composable
fun TopPnlPositionItem(
    modifier: Modifier = Modifier,
    iconUrl: String,
    symbol: String,
    side: PositionSide,
    pnl: String,
    pnlPercent: String,
    status: PnlStatus,
) {
    // The padding is applied after the background, so the 8dp rounded fill spans the padded area
    // and the content sits 16dp in from the sides and 12dp in from the top and bottom.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dark gray circle is drawn behind the 24dp image area, so it stays visible
            // wherever the loaded SVG leaves pixels uncovered.
            PrexAsyncSvgImage(
                iconUrl, modifier = Modifier
                    .size(24.dp)
                    .background(
                        Color.DarkGray, CircleShape
                    )
            )

            Spacer(Modifier.width(8.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(symbol, color = PrexTheme.fdsColor.contentDefaultLevel4, style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.SemiBold))
                Spacer(Modifier.width(4.dp))
                PositionSideBadge(side = side)
            }
        }
        // This weighted spacer takes all the width left in the outer Row and pushes the PnL column
        // to the right edge. Without it, the column would sit right after the symbol.
        Spacer(Modifier.weight(1f))

        // End alignment lines up the right edges of the amount and the percentage even when their
        // lengths differ, for example "+345,843.00" above "(+1.00%)".
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Both lines use the same `status.color()`, so the amount and the percentage always
            // share one color.
            PrexText(pnl, color = status.color(), style = PrexTheme.typeScale.textRegularM)
            PrexText(pnlPercent, color = status.color(), style = PrexTheme.typeScale.textRegularM)
        }
    }
}

/**
 * Every preview passes an empty `iconUrl`, so the icon slot shows whatever the image component
 * draws for that input over the gray circle.
 */
@ThemePreviews
@Composable
fun PreviewTopPnlPositionItemLongPositive() {
    TopPnlPositionItem(
        iconUrl = "",
        symbol = "XRP",
        side = PositionSide.LONG,
        pnl = "+345,843.00",
        pnlPercent = "(+1.00%)",
        status = PnlStatus.PLUS
    )
}

@ThemePreviews
@Composable
fun PreviewTopPnlPositionItemLongNegative() {
    TopPnlPositionItem(
        iconUrl = "",
        symbol = "XRP",
        side = PositionSide.LONG,
        pnl = "-345,843.00",
        pnlPercent = "(-1.00%)",
        status = PnlStatus.MINUS
    )
}

@ThemePreviews
@Composable
fun PreviewTopPnlPositionItemShortPositive() {
    TopPnlPositionItem(
        iconUrl = "",
        symbol = "XRP",
        side = PositionSide.SHORT,
        pnl = "+345,843.00",
        pnlPercent = "(+1.00%)",
        status = PnlStatus.PLUS
    )
}

@ThemePreviews
@Composable
fun PreviewTopPnlPositionItemShortNegative() {
    TopPnlPositionItem(
        iconUrl = "",
        symbol = "XRP",
        side = PositionSide.SHORT,
        pnl = "-345,843.00",
        pnlPercent = "(-1.00%)",
        status = PnlStatus.MINUS
    )
}

@ThemePreviews
@Composable
fun PreviewTopPnlPositionItemLongNeutral() {
    TopPnlPositionItem(
        iconUrl = "",
        symbol = "XRP",
        side = PositionSide.LONG,
        pnl = "0",
        pnlPercent = "(0.00%)",
        status = PnlStatus.ZERO
    )
}

/**
 * This neutral case passes "0.00" where the LONG neutral preview passes "0". Both render as given,
 * because the item never normalizes the text.
 */
@ThemePreviews
@Composable
fun PreviewTopPnlPositionItemShortNeutral() {
    TopPnlPositionItem(
        iconUrl = "",
        symbol = "XRP",
        side = PositionSide.SHORT,
        pnl = "0.00",
        pnlPercent = "(0.00%)",
        status = PnlStatus.ZERO
    )
}
