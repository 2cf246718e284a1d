/*
 * Formats perpetual-swap and spot ticker numbers into display strings and lays them out in Compose
 * as a grid of labeled 24h statistics. The two statsRO extensions round every value down and pass
 * it through replaceZeroToHyphen, producing a StatsRO that Stats only reads. Stats always draws a
 * high/low row and a turnover/volume row, and adds an index/open-interest row only for perpetual
 * swaps. Each cell is a TickerInfoBox: a fixed-height grey label above a slot, which
 * TickerInfoValue fills with one line of white text.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.instrument.PSwapTickerVO
import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import java.math.RoundingMode

/**
 * Prices use the caller's pricePrecision, while turnover, volume and open interest always use two
 * decimals with PrexNumberUnit.Abbreviation. Only the price fields and turnover pass useComma =
 * true. Open interest is read from openInterestInUsdt, which matches the "(USDT)" label that Stats
 * shows for it.
 */
fun PSwapTickerVO.statsRO(pricePrecision: Int) = StatsRO(
    productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
    high24h = high24h.toString(pricePrecision, roundingMode = RoundingMode.DOWN, useComma = true, formatter = replaceZeroToHyphen),
    low24h = low24h.toString(pricePrecision, roundingMode = RoundingMode.DOWN, useComma = true, formatter = replaceZeroToHyphen),
    turnover24h = turnover24h.toString(2, roundingMode = RoundingMode.DOWN, useComma = true, formatter = replaceZeroToHyphen, unit = PrexNumberUnit.Abbreviation),
    volume24h = volume24h.toString(2, roundingMode = RoundingMode.DOWN, formatter = replaceZeroToHyphen, unit = PrexNumberUnit.Abbreviation),
    indexPrice = indexPrice.toString(pricePrecision, roundingMode = RoundingMode.DOWN, useComma = true, formatter = replaceZeroToHyphen),
    openInterest = openInterestInUsdt.toString(2, roundingMode = RoundingMode.DOWN, formatter = replaceZeroToHyphen, unit = PrexNumberUnit.Abbreviation),
)

/**
 * Spot tickers set indexPrice and openInterest to empty strings. Stats never displays them,
 * because it draws the third row only when productType is PRODUCT_TYPE_PERPETUAL_SWAP.
 */
fun SpotTickerVO.statsRO(pricePrecision: Int) = StatsRO(
    productType = ProductType.PRODUCT_TYPE_SPOT,
    high24h = high24h.toString(pricePrecision, roundingMode = RoundingMode.DOWN, useComma = true, formatter = replaceZeroToHyphen),
    low24h = low24h.toString(pricePrecision, roundingMode = RoundingMode.DOWN, useComma = true, formatter = replaceZeroToHyphen),
    turnover24h = turnover24h.toString(2, roundingMode = RoundingMode.DOWN, useComma = true, formatter = replaceZeroToHyphen, unit = PrexNumberUnit.Abbreviation),
    volume24h = volume24h.toString(2, roundingMode = RoundingMode.DOWN, formatter = replaceZeroToHyphen, unit = PrexNumberUnit.Abbreviation),
    indexPrice = "",
    openInterest = "",
)

@Composable
fun Stats(
    modifier: Modifier = Modifier,
    ro: StatsRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both cells in a row take weight(1f), so they split the width equally. Only the left
            // cell adds 8dp end padding, which leaves a gap between the two values.
            TickerInfoBox(modifier = Modifier.weight(1f).padding(end = 8.dp), key = "24h high") {
                // Each value passes a different index to orderFormStatsValue, numbered 0 to 5 in
                // display order. A new cell should take the next unused index.
                TickerInfoValue(Modifier.orderFormStatsValue(0), ro.high24h)
            }
            TickerInfoBox(modifier = Modifier.weight(1f), "24h low") {
                TickerInfoValue(Modifier.orderFormStatsValue(1), ro.low24h)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TickerInfoBox(modifier = Modifier.weight(1f).padding(end = 8.dp), key = "24h turnover") {
                TickerInfoValue(Modifier.orderFormStatsValue(2), ro.turnover24h)
            }
            TickerInfoBox(modifier = Modifier.weight(1f), "24h volume") {
                TickerInfoValue(Modifier.orderFormStatsValue(3), ro.volume24h)
            }
        }
        // This check must use the same ProductType constant that PSwapTickerVO.statsRO sets.
        // Otherwise the index and open-interest row is never drawn.
        if (ro.productType == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                TickerInfoBox(
                    modifier = Modifier.weight(1f).padding(end = 8.dp),
                    key = "Index",
                ) {
                    TickerInfoValue(Modifier.orderFormStatsValue(4), ro.indexPrice)
                }
                TickerInfoBox(modifier = Modifier.weight(1f), "Open interest(USDT)") {
                    TickerInfoValue(Modifier.orderFormStatsValue(5), ro.openInterest)
                }
            }
        }
    }
}

@Composable
private fun TickerInfoBox(
    modifier: Modifier = Modifier,
    key: String,
    value: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is held in a 20dp box, the same height as TickerInfoValue. This keeps the
        // cells in a row aligned. With one line and an ellipsis, a long label is cut off instead
        // of wrapping.
        Box(modifier = Modifier.height(20.dp), contentAlignment = Alignment.CenterStart) {
            PrexText(
                text = key,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The caller's value content is placed directly under the label with no spacing. The 16dp
        // gap comes only between rows, from Stats.
        value()
    }
}

@Composable
private fun TickerInfoValue(
    modifier: Modifier = Modifier,
    value: String,
) {
    // The caller's modifier comes first and the 20dp height is chained after it. Every value is
    // therefore one line tall, and long numbers end in an ellipsis.
    Box(modifier = modifier.height(20.dp), contentAlignment = Alignment.CenterStart) {
        PrexText(
            text = value,
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textRegularM,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
