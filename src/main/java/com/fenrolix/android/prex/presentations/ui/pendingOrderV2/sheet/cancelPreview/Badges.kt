/*
 * Builds the badge row shown in a pending order's cancel preview. The
 * pendingOrderCancelPreviewBadgeRO extension reduces a PendingOrderItemVO to the flags and values
 * the row needs, and PendingOrderCancelPreviewBadge renders from that object alone. When visible,
 * the row holds a side badge coloured by position side with an optional icon, followed by a
 * leverage badge unless it is switched off. The preview covers the three states.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.Accessibility
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.positionSideFromOrderSide
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Only perpetual swap instruments show the row, and reduce-only orders hide the leverage badge;
 * leverage is taken from initLeverage.
 */
fun PendingOrderItemVO.pendingOrderCancelPreviewBadgeRO(): PendingOrderCancelPreviewBadgeRO =
    PendingOrderCancelPreviewBadgeRO(
        visible = instrumentVO.productType == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
        side = pendingOrderVO.orderSide.positionSideFromOrderSide(),
        leverage = pendingOrderVO.initLeverage,
        showLeverage = !pendingOrderVO.isReduceOnly,
    )

@Composable
fun PendingOrderCancelPreviewBadge(
    modifier: Modifier = Modifier,
    ro: PendingOrderCancelPreviewBadgeRO,
) {
    // A hidden row emits nothing at all, so the passed modifier is not applied either.
    if (!ro.visible) return

    // The two badges sit 4dp apart, centred horizontally.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One side colour is reused for the text, the 1dp border and the icon tint so the badge
        // stays uniform.
        val color = ro.side.color()
        // The label is the enum name, e.g. "Long". For None, markOrderSide gives a null tag, and
        // the icon is drawn only when side.icon() returns one.
        PrexTextBadge(
            modifier = Modifier.taid(Accessibility.markOrderSide(ro.side)),
            text = ro.side.name,
            textColor = color,
            border = BorderStroke(1.dp, color),
            content = { content ->
                content()
                ro.side.icon()?.let { icon ->
                    PrexIcon(
                        modifier = Modifier.size(10.dp),
                        resId = icon,
                        tint = color,
                    )
                }
            },
        )
        // Leverage 5 renders as "5x leverage"; the badge uses the default styling.
        if (ro.showLeverage) {
            PrexTextBadge(
                modifier = Modifier.taid(Accessibility.CancelOrderLeverageValue),
                text = "${ro.leverage}x leverage",
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The three calls show both badges, the side badge alone, and an empty row because visible is
    // false.
    PrexTheme {
        Column {
            PendingOrderCancelPreviewBadge(
                ro = PendingOrderCancelPreviewBadgeRO(
                    visible = true,
                    side = PositionDisplaySide.Long,
                    leverage = 5,
                    showLeverage = true,
                ),
            )
            PendingOrderCancelPreviewBadge(
                ro = PendingOrderCancelPreviewBadgeRO(
                    visible = true,
                    side = PositionDisplaySide.Long,
                    leverage = 5,
                    showLeverage = false,
                ),
            )
            PendingOrderCancelPreviewBadge(
                ro = PendingOrderCancelPreviewBadgeRO(
                    visible = false,
                    side = PositionDisplaySide.Long,
                    leverage = 5,
                    showLeverage = true,
                ),
            )
        }
    }
}
