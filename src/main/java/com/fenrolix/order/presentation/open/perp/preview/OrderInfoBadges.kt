/*
 * Turns a perpetual order controller's state and the chosen side into a small display model, then
 * draws that model as a row of badges. orderInfoBadgesRO decides whether leverage is shown, builds
 * the leverage text and maps the order side to a display side. OrderInfoBadges reads only that
 * model, so all branching on order type stays in the mapper.
 */
package com.fenrolix.order.presentation.open.perp.preview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.taid
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.presentation.form.markOrderSide

fun PerpetualOrderControllerVO.orderInfoBadgesRO(side: OrderSide): OrderInfoBadgesRO {
    return OrderInfoBadgesRO(
        showLeverage = when (value.priceConfigVO.orderType) {
            OrderTypeDto.ORDER_TYPE_STOP_MARKET, OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> {
                reduceOnly.not()
            }

            else -> {
                true
            }
        },
        leverage = displayInputLeverage.text { it.toString(0) },
        displaySide = when (side) {
            OrderSide.ORDER_SIDE_BUY -> PositionDisplaySide.Long
            OrderSide.ORDER_SIDE_SELL -> PositionDisplaySide.Short
            OrderSide.ORDER_SIDE_INVALID -> PositionDisplaySide.None
        }
    )
}

@Composable
fun OrderInfoBadges(
    modifier: Modifier = Modifier,
    ro: OrderInfoBadgesRO
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Side badge: its label is the display side's name, and its background and 1 dp border
        // both use the side's colour.
        PrexTextBadge(
            modifier = Modifier.markOrderSide(ro.displaySide),
            text = ro.displaySide.name,
            backgroundColor = ro.displaySide.color(),
            border = BorderStroke(1.dp, ro.displaySide.color())
        ) { content ->
            // Badge content first, then the side icon if there is one
            content()
            ro.displaySide.icon()?.let { iconResId ->
                PrexIcon(
                    modifier = Modifier.size(10.dp),
                    resId = iconResId,
                    tint = ro.displaySide.color()
                )
            }
        }
        // The spacer is added whether or not the leverage badge follows it.
        Spacer(Modifier.size(4.dp))
        if (ro.showLeverage) {
            // With a leverage string of "10" this reads "10x leverage".
            PrexTextBadge(
                modifier = Modifier.taid("order_preview_leverage_value"),
                text = "${ro.leverage}x leverage"
            )
        }
    }
}
