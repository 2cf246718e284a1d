/*
 * Turns an order book value object into a display model holding only the best bid and best ask,
 * then draws those two levels side by side under a header row. Data flows from `ro` through
 * `itemRO` for each side into `OrderBookRO`, which `OrderBook` hands to `BidsInfo` and `AsksInfo`.
 * Each of those layers a `HorizontalProgress` depth bar behind its price and amount text. The two
 * halves mirror each other so that their bars grow outward from the shared centre.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toAmountString
import com.fenrolix.android.entities.order.OrderBookVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme

/**
 * Reads only the first entry of each side. When a side's list is empty, `Order.empty` stands in,
 * so a model is still built and both `itemRO` calls always have a level to format with the same
 * `pricePrecision`.
 */
fun OrderBookVO.ro(pricePrecision: Int): OrderBookRO {
    val bid = this.bids.getOrElse(0) { OrderBookVO.Order.empty }
    val ask = this.asks.getOrElse(0) { OrderBookVO.Order.empty }

    // Each bar's fraction is derived from the level's `cumulativeQuantity` rather than its own
    // `quantity`.
    val bidRelativeQuantity = getRelativeQuantity(
        quantity = bid.cumulativeQuantity
    )

    val askRelativeQuantity = getRelativeQuantity(
        quantity = ask.cumulativeQuantity
    )

    // `maxOrderAmount` takes the larger of the two levels' own quantities, independent of the
    // cumulative values used for the bars.
    val maxQuantity = PrexNumber.max(
        bid.quantity,
        ask.quantity
    )

    return OrderBookRO(
        maxOrderAmount = maxQuantity,
        bid = bid.itemRO(
            relativeQuantity = bidRelativeQuantity,
            pricePrecision = pricePrecision
        ),
        ask = ask.itemRO(
            relativeQuantity = askRelativeQuantity,
            pricePrecision = pricePrecision
        )
    )
}

/**
 * The price is formatted to exactly `pricePrecision` decimals with zero padding. The amount is the
 * quote value, quantity times price: a level of 2 at 30000 gives 60000 before `toAmountString`
 * formats it.
 */
fun OrderBookVO.Order.itemRO(relativeQuantity: Float, pricePrecision: Int): OrderBookItemRO {
    return OrderBookItemRO(
        price = price.toString(
            padZeros = true,
            decimals = pricePrecision
        ),
        amount = (quantity * price).toAmountString(),
        relativeQuantity = relativeQuantity,
    )
}

/**
 * Stacks a fixed header above one row split into bid and ask halves. Each half takes weight 1f, so
 * they always share the width equally whatever their text lengths.
 */
@Composable
fun OrderBook(modifier: Modifier = Modifier, ro: OrderBookRO) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        //Header
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The header places an amount label on both outer edges and `Bid/Ask` in the middle,
            // matching the halves below, where bids show amount first and asks show amount last.
            PrexText(
                text = "Amount(USDT)",
                style = PrexTheme.typeScale.textXXS,
                color = PrexTheme.color.neutral3,
                overflow = TextOverflow.Ellipsis
            )
            PrexText(
                text = "Bid/Ask",
                style = PrexTheme.typeScale.textXXS,
                color = PrexTheme.color.neutral3,
                overflow = TextOverflow.Ellipsis
            )
            PrexText(
                text = "Amount(USDT)",
                style = PrexTheme.typeScale.textXXS,
                color = PrexTheme.color.neutral3,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The info row below is clipped to 5dp corners before `prexPlaceholder` is applied, so the
        // placeholder drawn while `ro.isEmpty` holds stays inside the rounded shape.
        Spacer(Modifier.height(4.dp))

        //OrderBook Info
        Row(
            modifier = Modifier.clip(RoundedCornerShape(5.dp)).prexPlaceholder(ro.isEmpty),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            //Bids Info
            BidsInfo(
                modifier = Modifier.weight(1f),
                relativeQuantity = ro.bid.relativeQuantity,
                amount = ro.bid.amount,
                price = ro.bid.price)
            //Asks Info
            AsksInfo(
                modifier = Modifier.weight(1f),
                relativeQuantity = ro.ask.relativeQuantity,
                amount = ro.ask.amount,
                price = ro.ask.price)
        }
    }
}

/**
 * The bid bar uses `alignEnd = true`, so its fill is anchored at the centre seam and grows
 * leftward as `relativeQuantity` rises. Only the start corners are rounded, so together with the
 * ask half the row reads as one pill. Text runs amount on the outside and green price beside the
 * centre.
 */
@Composable
private fun BidsInfo(modifier: Modifier, relativeQuantity: Float, amount: String, price: String) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The progress is passed as a lambda, and `HorizontalProgress` invokes it when it sizes
        // the fill.
        HorizontalProgress(
            modifier = Modifier.fillMaxWidth().height(32.dp),
            progress = { relativeQuantity },
            alignEnd = true,
            backgroundColor = PrexTheme.color.neutral6,
            progressColor = PrexTheme.color.productBuyGreenAlpha20,
            shape = RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp)
        )

        //OrderBook Bids Info
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            PrexText(
                text = amount,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.white,
                overflow = TextOverflow.Ellipsis
            )
            PrexText(
                text = price,
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.color.productBuyGreen,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * This mirrors `BidsInfo`: the fill starts at the centre seam and grows rightward. Only the end
 * corners are rounded, and the red price sits beside the centre with the amount on the outer edge.
 */
@Composable
private fun AsksInfo(modifier: Modifier, relativeQuantity: Float, amount: String, price: String) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        HorizontalProgress(
            modifier = Modifier.fillMaxWidth().height(32.dp),
            progress = { relativeQuantity },
            alignEnd = false,
            backgroundColor = PrexTheme.color.neutral6,
            progressColor = PrexTheme.color.productSellRedAlpha20,
            shape = RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp)
        )
        //OrderBook Asks Info
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            PrexText(
                text = price,
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.color.productSellRed,
                overflow = TextOverflow.Ellipsis
            )
            PrexText(
                text = amount,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.white,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Draws a shaped background, then an inner box whose width is the progress fraction clamped to
 * 0..1. A value of 1.4 fills the full width, and -0.2 draws nothing. `alignEnd` chooses which edge
 * the fill grows from.
 */
@Composable
private fun HorizontalProgress(
    modifier: Modifier = Modifier,
    progress: () -> Float,
    alignEnd: Boolean = false,
    backgroundColor: Color = ProgressIndicatorDefaults.linearColor,
    progressColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    shape: Shape,
) {
    Box(
        modifier = modifier
            .background(color = backgroundColor, shape = shape),
        contentAlignment = if (alignEnd) Alignment.CenterEnd else Alignment.CenterStart) {
        // The fill reuses the outer shape and full height, so on the rounded side its corners line
        // up with the background.
        Box(
            modifier = Modifier.fillMaxWidth(fraction = progress().coerceIn(minimumValue = 0f, maximumValue = 1f))
                .fillMaxHeight()
                .background(color = progressColor, shape = shape))
    }
}
