/*
 * Builds the quantity-and-badge row of a pending-order card. An extension maps a
 * PendingOrderItemVO to a PendingOrderCardInfoRO, choosing the amount text and its currency label
 * together. PendingOrderCardInfo then lays that model out as a wrapping row, with the size on the
 * left and the side and leverage badges on the right. Both child composables read the card's
 * position from LocalPendingOrderCardItemIndex so that the test ids they attach through
 * Accessibility differ per card.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.order.hasQty
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.PendingOrderCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.LocalPendingOrderCardItemIndex
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.displayName
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.positionSideFromOrderSide
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.android.fenrolix.core.presentation.R

internal fun PendingOrderItemVO.pendingOrderCardInfoRO(): PendingOrderCardInfoRO {
    // Time-triggered orders without a base quantity are shown in the quote currency
    val isQuoteDisplay = isTimeTriggered && !pendingOrderVO.hasQty
    // The quote branch formats through toUsdtAmountString, and the base branch formats to the
    // instrument's qtyPrecision with PrexRoundingType.amount. The label chosen below follows the
    // same isQuoteDisplay flag, so an amount and its unit never disagree.
    val size = if (isQuoteDisplay) {
        qtyInQuoteCurrency.toUsdtAmountString()
    } else {
        qtyInBaseCurrency.toString(
            instrumentVO.qtyPrecision,
            PrexRoundingType.amount,
            true,
            true
        )
    }
    return PendingOrderCardInfoRO(
        side = pendingOrderVO.orderSide.positionSideFromOrderSide(),
        size = size,
        displayShortName = if (isQuoteDisplay) {
            instrumentVO.quoteCurrency
        } else {
            instrumentVO.displayShortName
        },
        leverage = displayLeverage?.takeIf {
            // Reduce-only orders, like a null displayLeverage, end up with an empty string.
            // PendingOrderBadges reads that as "no leverage badge" and draws a spacer instead.
            pendingOrderVO.isReduceOnly.not()
        }?.toString().orEmpty()
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PendingOrderCardInfo(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    ro: PendingOrderCardInfoRO
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // weight(1f, fill = false) lets the size block shrink to leave room for the badges without
        // being stretched to fill the row. The ticker is the part that ellipsizes when it shrinks.
        PendingOrderSizeInfo(
            modifier = Modifier.weight(1f, fill = false),
            iconModifier = iconModifier,
            size = ro.size,
            displayShortName = ro.displayShortName
        )
        PendingOrderBadges(
            side = ro.side,
            leverage = ro.leverage
        )
    }
}

@Composable
private fun PendingOrderSizeInfo(
    modifier: Modifier = Modifier,
    iconModifier: Modifier,
    size: String,
    displayShortName: String
) {
    // The index is only used to build per-card test ids for the quantity and ticker texts.
    val index = LocalPendingOrderCardItemIndex.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexIcon(
            modifier = iconModifier,
            resId = R.drawable.ic_click_16,
            tint = PrexTheme.fdsColor.contentDefaultLevel4
        )
        // Together with the Row's 2dp spacing, this puts 2 + 4 + 2 = 8dp between the icon and the
        // size text, while the size and the ticker stay 2dp apart.
        Spacer(modifier = Modifier.width(4.dp))
        PrexText(
            text = size,
            modifier = Modifier.taid(Accessibility.pendingQuantityValue(index)),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM
        )
        // The ticker's test id also includes the displayed name, so it changes between base and
        // quote display.
        PrexText(
            text = displayShortName,
            modifier = Modifier.taid(Accessibility.pendingTickerNo2(index, displayShortName)),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            overflow = TextOverflow.Ellipsis,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

@Composable
private fun PendingOrderBadges(modifier: Modifier = Modifier, side: PositionDisplaySide, leverage: String) {
    val index = LocalPendingOrderCardItemIndex.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The side badge is only shown when the side has an icon resource. Its content lambda
        // draws the badge text first and then a 7 by 4.38dp arrow tinted in the side's color.
        side.icon()?.let { resId ->
            PrexTextBadge(
                modifier = Modifier.taid(Accessibility.pendingMarkPositionType(index, side)),
                text = side.displayName(),
                border = BorderStroke(width = 1.dp, color = side.color()),
                textColor = side.color(),
                textStyle = PrexTheme.typeScale.textRegularXS,
                contentPadding = PaddingValues(10.dp, 2.dp, 8.dp, 3.dp)
            ) { content ->
                content()
                PrexIcon(
                    modifier = Modifier
                        .width(7.dp)
                        .height(4.38.dp),
                    resId = resId,
                    tint = side.color()
                )
            }
        }
        if (leverage.isNotEmpty()) {
            // Remembered per leverage value, for example "10" becomes "10x", so the string is
            // rebuilt only when the leverage changes.
            val displayLeverage = remember(leverage) { "${leverage}x" }
            PrexTextBadge(
                modifier = Modifier.taid(Accessibility.pendingLvgValue(index)),
                text = displayLeverage,
                border = BorderStroke(width = 1.dp, color = PrexTheme.fdsColor.borderDefaultLevel3),
                textColor = PrexTheme.fdsColor.contentDefaultLevel2,
                textStyle = PrexTheme.typeScale.textRegularXS,
                contentPadding = PaddingValues(10.dp, 2.dp, 8.dp, 3.dp)
            )
        } else {
            // When there is no leverage, a fixed 34dp gap takes the badge's place in the row.
            Spacer(modifier = Modifier.width(34.dp))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PendingOrderCardPreviewTheme {

    }
}
