/*
 * Turns a pending order item into a small render object and draws it as one line of card info,
 * with the order size and ticker on the left and side and leverage badges after them.
 * pendingOrderCardInfoRO chooses the size text, the unit name and the leverage text.
 * PendingOrderCardInfo passes these values to two private composables inside a FlowRow, so the
 * badges wrap to a new line when the width runs short. Both composables read
 * LocalPendingOrderCardItemIndex to build test ids that stay distinct for each card in the list.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.order.hasQty
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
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

/**
 * A time-triggered order with no quantity of its own is shown in quote currency, as an amount from
 * toUsdtAmountString. Any other order shows its base quantity, formatted to the instrument's
 * qtyPrecision with abbreviation and commas.
 */
internal fun PendingOrderItemVO.pendingOrderCardInfoRO(): PendingOrderCardInfoRO {
    val useQuote = isTimeTriggered && !pendingOrderVO.hasQty

    val size = if (useQuote) {
        qtyInQuoteCurrency.toUsdtAmountString()
    } else {
        qtyInBaseCurrency.toString(
            decimals = instrumentVO.qtyPrecision,
            roundingMode = PrexRoundingType.amount,
            unit = PrexNumberUnit.Abbreviation,
            useComma = true
        )
    }
    // Reduce-only orders get a null leverage, which becomes an empty string below, and
    // PendingOrderBadges then leaves out the leverage badge.
    val leverage = if (pendingOrderVO.isReduceOnly) null else displayLeverage
    // displayShortName follows the same useQuote choice as size, so the unit name always matches
    // the number shown: the quote currency for the quote amount, the instrument's short name for
    // the base quantity.
    return PendingOrderCardInfoRO(
        side = pendingOrderVO.orderSide.positionSideFromOrderSide(),
        size = size,
        displayShortName = if (useQuote) instrumentVO.quoteCurrency else instrumentVO.displayShortName,
        leverage = leverage?.toString() ?: "",
    )
}

@Composable
internal fun PendingOrderCardInfo(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    ro: PendingOrderCardInfoRO
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // weight with fill set to false lets the size row take up to the free width on its line
        // without being stretched to fill it.
        PendingOrderSizeInfo(
            modifier = Modifier.weight(1f, false),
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
    // The item index comes from a composition local set higher up, so these composables need no
    // extra parameter to tag their test ids.
    val itemIndex = LocalPendingOrderCardItemIndex.current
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
        // Together with the Row's 2dp spacing on both sides of this spacer, the gap between the
        // icon and the size text comes to 2 + 4 + 2 = 8dp.
        Spacer(Modifier.width(4.dp))
        PrexText(
            size,
            modifier = Modifier.taid(Accessibility.pendingQuantityValue(itemIndex)),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM
        )
        // Only the ticker text is ellipsized, so a long name is cut before the size number is.
        PrexText(
            text = displayShortName,
            modifier = Modifier.taid(Accessibility.pendingTickerNo2(itemIndex, displayShortName)),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            overflow = TextOverflow.Ellipsis,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

@Composable
private fun PendingOrderBadges(
    modifier: Modifier = Modifier,
    side: PositionDisplaySide,
    leverage: String
) {
    val itemIndex = LocalPendingOrderCardItemIndex.current
    // A badge is drawn only when it has data. The side badge needs side.icon() to return a
    // resource, and the leverage badge needs a non-empty leverage string. A reduce-only order
    // therefore shows at most the side badge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // LONG or SHORT Badge
        side.icon()?.let { iconRes ->
            PrexTextBadge(
                modifier = Modifier.taid(Accessibility.pendingMarkPositionType(itemIndex, side)),
                text = side.displayName(),
                textColor = side.color(),
                border = BorderStroke(1.dp, side.color()),
                contentPadding = PaddingValues(start = 10.dp, top = 2.dp, end = 8.dp, bottom = 3.dp),
                content = { content ->
                    // Draw the badge content first, then the side icon after it
                    content()
                    PrexIcon(
                        modifier = Modifier
                            .width(7.dp)
                            .height(4.38.dp),
                        tint = side.color(),
                        resId = iconRes
                    )
                },
                textStyle = PrexTheme.typeScale.textRegularXS
            )
        }
        // Leverage Badge
        if (leverage.isNotEmpty()) {
            // remember keyed on leverage rebuilds the suffixed text only when leverage changes, so
            // "10" is shown as "10x".
            PrexTextBadge(
                modifier = Modifier.taid(Accessibility.pendingLvgValue(itemIndex)),
                text = remember(leverage) { "${leverage}x" },
                textColor = PrexTheme.fdsColor.contentDefaultLevel2,
                border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel3),
                contentPadding = PaddingValues(start = 10.dp, top = 2.dp, end = 8.dp, bottom = 3.dp),
                textStyle = PrexTheme.typeScale.textRegularXS
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    PendingOrderCardPreviewTheme {

    }
}
