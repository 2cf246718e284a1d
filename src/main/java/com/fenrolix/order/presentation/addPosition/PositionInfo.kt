/*
 * Builds the summary card shown when adding to a perpetual position. An extension turns the
 * controller state into a display model, and the card composable renders that model as two rows:
 * the total size with an estimate in the other currency, and the liquidation price. The order
 * variant decides which currency comes first. Margin and quote-quantity orders show the USDT size
 * first, base-quantity orders show the base quantity first, and the two formatted strings swap
 * places to match. While the order config is invalid, a placeholder covers the whole card.
 */
package com.fenrolix.order.presentation.addPosition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.replaceNegativeOrZeroToHyphen
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderCurrency
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.isConfigValid
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

import java.math.RoundingMode

@Stable
fun AddPositionControllerVO.addPositionInfoRO(): AddPositionInfoRO {
    // The quote-currency total is taken as an absolute value before formatting, so a negative size
    // is shown without its sign. It is grouped with thousands separators.
    val totalPositionSize = sizeConfigVO.totalPositionSizeInQuoteCurrency.abs().toUsdtAmountString(
        isThousandsGroupSeparatorEnabled = true,
    )
    // The base-currency total is rounded with RoundingMode.DOWN, which is toward zero, at the
    // instrument's quantity precision, so the displayed quantity is never larger in magnitude than
    // the real one.
    val totalPositionSizeEst =
        sizeConfigVO.totalPositionSizeInBaseCurrency.toString(
            orderControllerVO.value.instrumentVO.qtyPrecision,
            roundingMode = RoundingMode.DOWN,
            useComma = true
        )
    // The liquidation price uses the instrument's price precision and passes the
    // replaceNegativeOrZeroToHyphen formatter for the displayed text.
    val liqPrice = priceConfigVO.estLiqPrice.toString(
        orderControllerVO.value.instrumentVO.pricePrecision,
        useComma = true,
        formatter = replaceNegativeOrZeroToHyphen
    )
    // Both strings are formatted before the branch, so each branch only decides their roles. Any
    // controller variant not listed here gets AddPositionInfoRO.empty instead of the computed
    // values.
    return when (orderControllerVO.value) {
        is MarginOrderVO, is QtyInQuoteCurrencyOrderVO -> AddPositionInfoRO(
            currency = PerpetualOrderCurrency.QuoteCurrency,
            totalPositionSize = totalPositionSize,
            totalPositionSizeEstimated = totalPositionSizeEst,
            baseCurrencyName = orderControllerVO.value.instrumentVO.displayShortName,
            liqPrice = liqPrice,
            showPlaceholder = !orderControllerVO.value.isConfigValid,
        )

        is QtyInBaseCurrencyOrderVO -> AddPositionInfoRO(
            currency = PerpetualOrderCurrency.BaseCurrency,
            totalPositionSize = totalPositionSizeEst,
            totalPositionSizeEstimated = totalPositionSize,
            baseCurrencyName = orderControllerVO.value.instrumentVO.displayShortName,
            liqPrice = liqPrice,
            showPlaceholder = !orderControllerVO.value.isConfigValid,
        )

        else -> AddPositionInfoRO.empty
    }
}

@Stable
@Composable
fun AddPositionInfo(modifier: Modifier = Modifier, ro: AddPositionInfoRO) {
    // The placeholder modifier is chained onto the caller's modifier, so it covers the whole card
    // whenever showPlaceholder is true.
    PrexCard(
        modifier = modifier.prexPlaceholder(ro.showPlaceholder),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Contents(Modifier.fillMaxWidth(), ro = ro)
    }
}

@Composable
@Stable
private fun Contents(modifier: Modifier = Modifier, ro: AddPositionInfoRO) {
    // Stacks the position-size row above the liquidation-price row with 5.5dp between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(5.5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PositionSize(Modifier.fillMaxWidth(), ro = ro)
        LiqPrice(Modifier.fillMaxWidth(), liqPrice = ro.liqPrice)
    }
}

@Composable
@Stable
private fun PositionSize(modifier: Modifier = Modifier, ro: AddPositionInfoRO) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The label text depends on the currency, reading Total quantity for BaseCurrency and
        // Total position size for QuoteCurrency.
        PrexText(
            modifier = Modifier.taid("add_position_popup_total_ps_label"),
            text = ro.title(),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        // The weighted spacer takes up the leftover width, which pushes the value column to the
        // right edge of the row.
        Spacer(Modifier.weight(1f))
        // The values are right-aligned. The top line shows the headline amount in ro.currency, and
        // the line below shows the approximate amount in the other currency.
        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                PrexText(
                    modifier = Modifier.taid("add_position_popup_total_ps_value"),
                    text = ro.totalPositionSize,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
                PrexText(
                    text = " ${ro.currencyName()}",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
            }
            // The estimate line uses a smaller text style and a different color level than the
            // headline, which sets it apart as secondary.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                PrexText(
                    text = "\u2248 ",
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel1
                )
                PrexText(
                    text = ro.totalPositionSizeEstimated,
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel1
                )
                PrexText(
                    text = " ${ro.estimateCurrencyName()}",
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
    }
}

@Composable
@Stable
private fun LiqPrice(modifier: Modifier = Modifier, liqPrice: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The label is fixed, and the value is always suffixed with USDT whatever the order
        // currency is.
        PrexText(
            modifier = Modifier.taid("add_position_popup_est_lp_label"),
            text = "Liquidation price",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        Spacer(Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            PrexText(
                modifier = Modifier.taid("add_position_popup_est_lp_value"),
                text = liqPrice,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
            PrexText(
                text = " USDT",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
        }
    }
}

@Composable
@Stable
private fun AddPositionInfoRO.title(): String {
    // The title depends only on currency, so that is its only remember key.
    return remember(currency) {
        return@remember when (currency) {
            PerpetualOrderCurrency.BaseCurrency -> "Total quantity"
            PerpetualOrderCurrency.QuoteCurrency -> "Total position size"
        }
    }
}

@Composable
@Stable
private fun AddPositionInfoRO.currencyName(): String {
    // This is the mirror of estimateCurrencyName, so the headline and estimate units always
    // differ. For example, BaseCurrency with baseCurrencyName BTC shows BTC on the headline and
    // USDT on the estimate.
    return remember(currency, baseCurrencyName) {
        return@remember when (currency) {
            PerpetualOrderCurrency.BaseCurrency -> baseCurrencyName
            PerpetualOrderCurrency.QuoteCurrency -> "USDT"
        }
    }
}

@Composable
@Stable
private fun AddPositionInfoRO.estimateCurrencyName(): String {
    // The key includes baseCurrencyName because the QuoteCurrency branch returns it. Without that
    // key, switching instruments would keep showing the old name.
    return remember(currency, baseCurrencyName) {
        return@remember when (currency) {
            PerpetualOrderCurrency.BaseCurrency -> "USDT"
            PerpetualOrderCurrency.QuoteCurrency -> baseCurrencyName
        }
    }
}

/**
 * Previews the QuoteCurrency case. It should render Total position size, 123456.12 USDT, ≈
 * 123456.12 BTC, and a liquidation price of 10999.12 USDT, with no placeholder.
 */
@Composable
@Preview
private fun Preview() {
    PrexTheme {
        AddPositionInfo(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            ro = AddPositionInfoRO(
                currency = PerpetualOrderCurrency.QuoteCurrency,
                totalPositionSize = "123456.12",
                totalPositionSizeEstimated = "123456.12",
                baseCurrencyName = "BTC",
                liqPrice = "10999.12",
                showPlaceholder = false
            )
        )
    }
}
