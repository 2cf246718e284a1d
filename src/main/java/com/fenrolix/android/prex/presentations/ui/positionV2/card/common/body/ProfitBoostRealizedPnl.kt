/*
 * Builds a display model for a position's profit-boost cumulative PnL and draws it as a rounded
 * row with an icon, a label and a signed, coloured amount. The mapping extension decides
 * visibility, sign and status once. The composable only reads the finished model, so no formatting
 * happens during composition.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.sign
import com.fenrolix.core.theme.PrexTheme

fun PositionItemVO.profitBoostRealizedPnlRO(): ProfitBoostRealizedPnlRO {
    val boostCumPnl = positionVO.boostCumPnl
    // Only 0.01 or more counts as PLUS. Smaller values, including negatives, fall to ZERO, so
    // 0.004 gets ZERO's sign and colour.
    val realizedPnlStatus = if (boostCumPnl >= PrexNumber.fromNumber(0.01)) PnlStatus.PLUS
    else PnlStatus.ZERO
    // Visible when the PnL is positive or the boost is activated, so an active boost still shows a
    // zero amount. The text is the status sign followed by the value formatted to 2 decimals with
    // pnl rounding.
    return ProfitBoostRealizedPnlRO(
        visible = boostCumPnl.isPositive() || positionVO.isProfitBoostActivated,
        realizedPnl = "${realizedPnlStatus.sign()}${boostCumPnl.toString(2, PrexRoundingType.pnl, true, true)}",
        realizedPnlStatus = realizedPnlStatus
    )
}

/**
 * Draws whatever it receives and never reads ro.visible, so hiding the row is left to the caller.
 */
@Composable
fun PositionCardProfitBoostRealizedPnl(
    modifier: Modifier = Modifier,
    ro: ProfitBoostRealizedPnlRO
) {
    // Background comes before padding so the 8dp rounded fill also covers the padded area.
    Box(
        modifier = modifier
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // fillMaxWidth gives the weighted spacer below room to expand.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            PrexIcon(
                modifier = Modifier.size(16.dp),
                resId = com.android.fenrolix.core.presentation.R.drawable.ic_break_even_price
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                text = stringResource(R.string.Assets_r250401_Boosted_profit_usdt),
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
            // Takes all leftover width, pushing the amount to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            PrexText(
                text = ro.realizedPnl,
                style = PrexTheme.typeScale.textStrongM,
                color = ro.realizedPnlStatus.color()
            )
        }
    }
}

/**
 * Renders the fixed preview model.
 */
@Preview
@Composable
private fun PreviewProfitBoostRealizedPnl() {
    PositionCardProfitBoostRealizedPnl(
        ro = ProfitBoostRealizedPnlRO.preview
    )
}
