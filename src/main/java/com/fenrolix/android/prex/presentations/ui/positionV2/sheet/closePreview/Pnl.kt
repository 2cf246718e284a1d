/*
 * Builds and draws the estimated close price and unrealized P&L row for a position close preview.
 * An extension on PositionItemVO turns the raw values into preformatted strings, plus a status for
 * each P&L value. The composables take that object and show the price on the left and the P&L
 * amount and percent on the right, each colored by its own status. The P&L strings hold absolute
 * values, so their sign prefix is added only when drawn, from the matching status.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toAbsPnlPercentString
import com.fenrolix.android.entities.common.utils.toAbsPnlString
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.number.replaceNegativeOrZeroToHyphen
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The price uses the instrument's price precision, with no zero padding and with comma grouping,
 * and is passed through replaceNegativeOrZeroToHyphen. Both P&L statuses come from the same
 * unformatted values whose absolute form is stored. So the sign and color stay tied to the real
 * value even though the text drops it.
 */
fun PositionItemVO.positionClosePreviewPnlRO(): PositionClosePreviewPnlRO = PositionClosePreviewPnlRO(
    estimationPrice = closeVO.estimationPrice.toString(
        decimals = instrumentVO.pricePrecision,
        padZeros = false,
        useComma = true,
        formatter = replaceNegativeOrZeroToHyphen,
    ),
    absUnrealizedPnl = positionVO.unrealizedPnl.toAbsPnlString(),
    absUnrealisedPnlPercent = unrealizedPnlPercent.toAbsPnlPercentString(),
    unrealizePnlStatus = positionVO.unrealizedPnl.pnlStatus(),
    unrealizePnlPercentStatus = unrealizedPnlPercent.pnlStatus(),
)

@Composable
fun PositionClosePreviewPnl(
    modifier: Modifier = Modifier,
    ro: PositionClosePreviewPnlRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The weight with fill = false lets the price block shrink when space is short without
        // stretching it. The P&L block is unweighted, so it keeps its full width.
        EstimationPrice(modifier = Modifier.weight(1f, fill = false), estimationPrice = ro.estimationPrice)
        Pnl(ro = ro)
    }
}

@Composable
private fun EstimationPrice(
    modifier: Modifier = Modifier,
    estimationPrice: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only this label is weighted and ellipsized, so on narrow rows the label truncates while
        // the price value stays whole.
        PrexText(
            modifier = Modifier.weight(1f, fill = false),
            text = "Est. price:",
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PrexTheme.typeScale.textRegularM,
        )
        PrexText(
            modifier = Modifier.taid("close_preview_est_price"),
            text = estimationPrice,
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

@Composable
private fun Pnl(
    modifier: Modifier = Modifier,
    ro: PositionClosePreviewPnlRO
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = "P&L:",
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularM
        )
        PrexText(
            modifier = Modifier.taid("close_preview_pnl_value_no1"),
            text = pnlText(ro),
            color = ro.unrealizePnlStatus.color(),
            style = PrexTheme.typeScale.textRegularM
        )
        // This text is colored by the percent's own status rather than the amount's.
        PrexText(
            modifier = Modifier.taid("close_preview_pnl_value_no2"),
            text = pnlPercentText(ro),
            color = ro.unrealizePnlPercentStatus.color(),
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

/**
 * The result is recomputed only when the amount or its status changes. The text is the status sign
 * followed directly by the absolute amount.
 */
@Composable
private fun pnlText(
    ro: PositionClosePreviewPnlRO,
): String = remember(
    ro.absUnrealizedPnl,
    ro.unrealizePnlStatus,
) {
    ro.unrealizePnlStatus.sign() + ro.absUnrealizedPnl
}

/**
 * Same keying as pnlText, with the result wrapped in parentheses, as in "(" + sign + percent +
 * ")".
 */
@Composable
private fun pnlPercentText(
    ro: PositionClosePreviewPnlRO,
): String = remember(
    ro.absUnrealisedPnlPercent,
    ro.unrealizePnlPercentStatus,
) {
    "(${ro.unrealizePnlPercentStatus.sign()}${ro.absUnrealisedPnlPercent})"
}


@Preview
@Composable
private fun Preview() {
    PositionCardPreviewTheme {

    }
}
