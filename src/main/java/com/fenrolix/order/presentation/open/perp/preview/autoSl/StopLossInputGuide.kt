/*
 * Builds and shows the hint under a stop-loss percent input for a perpetual order preview.
 * stopLossInputGuideRO condenses the order controller into a StopLossInputGuideRO holding side,
 * leverage, estimated trade price, margin and price precision. StopLossInputGuide reads the
 * percent state on each composition and renders either two lines, the estimated trigger price and
 * the expected loss, or a single warning when the percent is zero. The percent is taken as a share
 * of the margin, and leverage turns it into a price move.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

/**
 * Picks the margin estimate by the concrete order value type. The base-currency quantity form
 * needs the order side to estimate it. Any other type yields zero margin, so the expected loss
 * then shows zero.
 */
fun PerpetualOrderControllerVO.stopLossInputGuideRO(): StopLossInputGuideRO {
    return StopLossInputGuideRO(
        side = this.preview.side,
        leverage = this.displayInputLeverage.number(),
        estTradePrice = this.value.priceConfigVO.tradePriceEstimated(side = this.preview.side),
        marginInQuoteCurrency = when (val value = this.value) {
            is MarginOrderVO -> value.marginInQuoteCurrencyEstimated
            is QtyInBaseCurrencyOrderVO -> value.marginInQuoteCurrencyEstimated(orderSide = this.preview.side)
            is QtyInQuoteCurrencyOrderVO -> value.marginInQuoteCurrencyEstimated
            else -> PrexNumber.ZERO
        },
        pricePrecision = this.value.instrumentVO.pricePrecision,
    )
}

@Composable
fun StopLossInputGuide(
    modifier: Modifier = Modifier,
    percent: IntState,
    ro: StopLossInputGuideRO,
) {
    PrexText(
        string = errorMessage(ro, percent),
        modifier = modifier,
        style = PrexTheme.typeScale.textRegularS,
        color = PrexTheme.fdsColor.contentDefaultLevel1
    )
}

@Composable
private fun errorMessage(ro: StopLossInputGuideRO, percent: IntState): AnnotatedString {
    val contentDefault = PrexTheme.fdsColor.contentDefaultLevel4
    val contentNegative = PrexTheme.fdsColor.contentStateNegative

    // A zero percent gets only the warning, in the negative color, and no trigger price or loss is
    // computed.
    if (percent.intValue == 0) {
        return buildAnnotatedString {
            withStyle(SpanStyle(color = contentNegative)) {
                append(ResourceProvider.getString(R.string.Trade_r250514_Stop_loss_zero_warning))
            }
        }
    }

    // Turns the whole-number percent into a fraction, so 10 becomes 0.1.
    val percentNumber = percent.intValue.toPrexNumber().safeDiv(100)

    // Price move that loses the given share of the margin at the current leverage
    val estLossPercent = percentNumber.safeDiv(ro.leverage)
    // A buy position loses when price falls, so its trigger sits below the estimated trade price,
    // and a sell position's sits above it. For example, a buy at 10 percent and leverage 10 gives
    // 0.01, and 43611.67 × 0.99 is about 43175.55. An invalid side yields a zero price.
    val estTriggerPrice = when (ro.side) {
        OrderSide.ORDER_SIDE_INVALID -> PrexNumber.ZERO
        OrderSide.ORDER_SIDE_BUY -> ro.estTradePrice.mul(1.0.toPrexNumber().minus(estLossPercent))
        OrderSide.ORDER_SIDE_SELL -> ro.estTradePrice.mul(1.0.toPrexNumber().plus(estLossPercent))
    }

    // The loss is the chosen share of the margin and does not depend on leverage, for example
    // 873.20 × 0.1 = 87.32 USDT.
    val expectedLoss = ro.marginInQuoteCurrency.mul(percentNumber)
    return buildAnnotatedString {
        // The trigger price uses the instrument's price precision with thousands separators, and
        // both amounts get a literal USDT suffix.
        append(stringResource(R.string.Trade_r250401_Stop_loss_trigger_price_description, "${estTriggerPrice.toString(ro.pricePrecision, useComma = true)} USDT"))
        append("\n")
        append(stringResource(R.string.Trade_r250401_Stop_loss_expected_loss_description, "${expectedLoss.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true)} USDT"))
    }
}

@Preview
@Composable
private fun Preview() {
    PrexTheme {
        // Shows the guide for a 10 percent buy. The let block rebuilds the object, so the final
        // leverage is 10 rather than the 0 set by copy.
        StopLossInputGuide(
            modifier = Modifier,
            percent = remember { mutableIntStateOf(10) },
            ro = StopLossInputGuideRO.empty.copy(
                side = OrderSide.ORDER_SIDE_BUY,
                leverage = 0.toPrexNumber(),
                estTradePrice = 43611.67.toPrexNumber(),
                marginInQuoteCurrency = 873.20.toPrexNumber(),
                pricePrecision = 2,
            ).let {
                StopLossInputGuideRO(
                    leverage = 10.toPrexNumber(),
                    estTradePrice = it.estTradePrice,
                    marginInQuoteCurrency = it.marginInQuoteCurrency,
                    pricePrecision = it.pricePrecision,
                    side = it.side,
                )
            },
        )
    }
}
