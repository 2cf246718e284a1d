/*
 * Builds and draws the summary card shown when previewing a perpetual order. Three near-identical
 * mappers turn margin-based, quote-quantity-based and base-quantity-based order objects into one
 * flat OrderInfoCardRO of preformatted strings, plus the raw order type and mode. The composables
 * below read only that model. The card has three label/value rows for quantity, funds invested and
 * price, each laid out by OrderInfoCardContent; the order type alone picks the price row's title,
 * value and liquidation line, and the mode's input type picks the first two titles.
 */
package com.fenrolix.order.presentation.open.perp.preview

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderInputType
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

/**
 * Every amount, price and date arrives as a formatted string, so the composables do no number
 * formatting; orderType and orderMode stay raw because they drive the branching and the row
 * titles.
 */
data class OrderInfoCardRO(
    val orderType: OrderTypeDto,
    val orderMode: PerpetualOrderModeVO,
    val displayShortName: String,
    val quoteCurrencyName: String,
    val estQtyInQuoteCurrency: String,
    val estQtyInBaseCurrency: String,
    val estMargin: String,
    val estTradePrice: String,
    val estLiquidationPrice: String,
    val triggerDateTime: String
) {
    companion object {
        /**
         * Placeholder with blank strings; because its type is MARKET, drawing it shows the
         * estimated-price title and the liquidation label beside empty values.
         */
        val empty = OrderInfoCardRO(
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            orderMode = PerpetualOrderModeVO.empty,
            displayShortName = "",
            quoteCurrencyName = "",
            estQtyInQuoteCurrency = "",
            estQtyInBaseCurrency = "",
            estMargin = "",
            estTradePrice = "",
            estLiquidationPrice = "",
            triggerDateTime = ""
        )
    }
}

/**
 * Fills the card from a margin-based order. Side feeds both estimated quantities, the trade price
 * and the liquidation price, margin is read as a plain property, and mode is passed through
 * untouched. Base quantity uses the instrument's qty precision with amount rounding, prices use
 * its price precision, and only the liquidation price also gets replaceZeroToHyphen. The trigger
 * time is formatted for every order type, although only the timed stop type displays it.
 */
fun MarginOrderVO.orderInfoCardRO(side: OrderSide, mode: PerpetualOrderModeVO): OrderInfoCardRO =
    OrderInfoCardRO(
        orderType = priceConfigVO.orderType,
        orderMode = mode,
        displayShortName = instrumentVO.displayShortName,
        quoteCurrencyName = instrumentVO.quoteCurrency,
        estQtyInQuoteCurrency = qtyInQuoteCurrencyEstimated(side).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estQtyInBaseCurrency = qtyInBaseCurrencyEstimated(side).toString(
            instrumentVO.qtyPrecision,
            PrexRoundingType.amount,
            useComma = true,
        ),
        estMargin = marginInQuoteCurrencyEstimated.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estTradePrice = priceConfigVO.tradePriceEstimated(side).toString(
            instrumentVO.pricePrecision,
            useComma = true,
        ),
        estLiquidationPrice = priceConfigVO.liquidationPrice(side, inputLeverage).toString(
            instrumentVO.pricePrecision,
            useComma = true,
            formatter = replaceZeroToHyphen,
        ),
        triggerDateTime = dateTimeConfigVO.triggerDateTime.formatMMMdyyyyHHmmssUTCxxx(),
    )

/**
 * Same field-by-field mapping as the margin variant, with side used for the same four values.
 */
fun QtyInQuoteCurrencyOrderVO.orderInfoCardRO(side: OrderSide, mode: PerpetualOrderModeVO): OrderInfoCardRO =
    OrderInfoCardRO(
        orderType = priceConfigVO.orderType,
        orderMode = mode,
        displayShortName = instrumentVO.displayShortName,
        quoteCurrencyName = instrumentVO.quoteCurrency,
        estQtyInQuoteCurrency = qtyInQuoteCurrencyEstimated(side).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estQtyInBaseCurrency = qtyInBaseCurrencyEstimated(side).toString(
            instrumentVO.qtyPrecision,
            PrexRoundingType.amount,
            useComma = true,
        ),
        estMargin = marginInQuoteCurrencyEstimated.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estTradePrice = priceConfigVO.tradePriceEstimated(side).toString(
            instrumentVO.pricePrecision,
            useComma = true,
        ),
        estLiquidationPrice = priceConfigVO.liquidationPrice(side, inputLeverage).toString(
            instrumentVO.pricePrecision,
            useComma = true,
            formatter = replaceZeroToHyphen,
        ),
        triggerDateTime = dateTimeConfigVO.triggerDateTime.formatMMMdyyyyHHmmssUTCxxx(),
    )

/**
 * Unlike the other two mappers, the base quantity is read as a side-free property and the margin
 * estimate is the value that takes side; everything else matches.
 */
fun QtyInBaseCurrencyOrderVO.orderInfoCardRO(side: OrderSide, mode: PerpetualOrderModeVO): OrderInfoCardRO =
    OrderInfoCardRO(
        orderType = priceConfigVO.orderType,
        orderMode = mode,
        displayShortName = instrumentVO.displayShortName,
        quoteCurrencyName = instrumentVO.quoteCurrency,
        estQtyInQuoteCurrency = qtyInQuoteCurrencyEstimated(side).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estQtyInBaseCurrency = qtyInBaseCurrencyEstimated.toString(
            instrumentVO.qtyPrecision,
            PrexRoundingType.amount,
            useComma = true,
        ),
        estMargin = marginInQuoteCurrencyEstimated(side).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estTradePrice = priceConfigVO.tradePriceEstimated(side).toString(
            instrumentVO.pricePrecision,
            useComma = true,
        ),
        estLiquidationPrice = priceConfigVO.liquidationPrice(side, inputLeverage).toString(
            instrumentVO.pricePrecision,
            useComma = true,
            formatter = replaceZeroToHyphen,
        ),
        triggerDateTime = dateTimeConfigVO.triggerDateTime.formatMMMdyyyyHHmmssUTCxxx(),
    )

@Composable
internal fun OrderInfoCard(
    modifier: Modifier = Modifier,
    ro: OrderInfoCardRO,
) {
    // Card shell with a neutral background and 12 dp of padding around the three rows.
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.color.neutral6,
        contentPadding = PaddingValues(12.dp),
    ) {
        CardContent(ro = ro)
    }
}

@Composable
private fun CardContent(
    modifier: Modifier = Modifier,
    ro: OrderInfoCardRO,
) {
    // Rows are spaced 12 dp apart, in the order quantity, funds invested, price.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Quantity row: the base amount and the instrument's short name sit on top, with the
        // approximate quote amount and the quote currency below; both lines are right-aligned by
        // OrderInfoCardContent.
        OrderInfoCardContent(
            left = {
                PrexText(
                    text = ro.orderMode.quantityTitle,
                    modifier = Modifier.taid("order_preview_est_quantity"),
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS,
                )
            },
            right = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        text = ro.estQtyInBaseCurrency,
                        modifier = Modifier.taid("order_preview_est_quantity_value_no1"),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    PrexText(
                        text = ro.displayShortName,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The almost-equal sign placed in front of the quote amount.
                    PrexText(
                        text = "\u2248",
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    PrexText(
                        text = ro.estQtyInQuoteCurrency,
                        modifier = Modifier.taid("order_preview_est_quantity_value_no2"),
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    PrexText(
                        text = ro.quoteCurrencyName,
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }

            },
        )
        // Funds row shows the margin estimate in the quote currency; its title depends on the
        // input mode through fundsInvestedTitle.
        OrderInfoCardContent(
            left = {
                PrexText(
                    text = ro.orderMode.fundsInvestedTitle,
                    modifier = Modifier.taid("order_preview_funds_invested"),
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS,
                )
            },
            right = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        text = ro.estMargin,
                        modifier = Modifier.taid("order_preview_funds_invested_value"),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    PrexText(
                        text = ro.quoteCurrencyName,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
            },
        )
        // Title, value and liquidation line all switch on orderType, so any type other than the
        // three stop or market cases leaves this row without text.
        OrderInfoCardContent(
            left = {
                OrderPreviewPriceTitle(
                    dto = ro.orderType,
                )
            },
            right = {
                OrderPreviewPriceValue(
                    dto = ro.orderType,
                    estPrice = ro.estTradePrice,
                    quoteCurrencyName = ro.quoteCurrencyName,
                    triggerDateTime = ro.triggerDateTime,
                )
                OrderPreviewLiqPriceInfo(
                    dto = ro.orderType,
                    estLiqPrice = ro.estLiquidationPrice,
                )
            },
        )
    }
}

/**
 * Lays out one label/value row: left content sits directly in the Row, and right content stacks in
 * a Column with 4 dp gaps. The Column's weight(1f) takes all the width the left side leaves, so
 * values reach the right edge through End alignment rather than through SpaceBetween.
 */
@Composable
private fun OrderInfoCardContent(
    left: @Composable RowScope.() -> Unit,
    right: @Composable ColumnScope.() -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        left()
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            right()
        }
    }
}

/**
 * Price-row label: estimated price for market, trigger price for stop market and trigger time for
 * timed stop market; any other type draws nothing.
 */
@Composable
private fun OrderPreviewPriceTitle(
    dto: OrderTypeDto,
) {
    when (dto) {
        OrderTypeDto.ORDER_TYPE_MARKET -> {
            PrexText(
                text = stringResource(com.android.fenrolix.core.presentation.R.string.Assets_r250401_Est_price),
                modifier = Modifier.taid("order_preview_est_price"),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularS,
                overflow = TextOverflow.Ellipsis,
            )
        }
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
            PrexText(
                text = stringResource(com.android.fenrolix.core.presentation.R.string.Assets_r250401_Trigger_price),
                modifier = Modifier.taid("order_preview_trigger_price"),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularS,
                overflow = TextOverflow.Ellipsis,
            )
        }
        OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> {
            PrexText(
                text = stringResource(com.android.fenrolix.core.presentation.R.string.Assets_r250401_Trigger_time),
                modifier = Modifier.taid("order_preview_trigger_time"),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularS,
                overflow = TextOverflow.Ellipsis,
            )
        }
        else -> Unit
    }
}

/**
 * Value matching the title. Market and stop market both show estPrice with the currency and differ
 * only in test tag. Timed stop market shows the formatted trigger time, allowed two right-aligned
 * lines, above a fixed at-market-price note, and any other type draws nothing.
 */
@Composable
private fun OrderPreviewPriceValue(
    dto: OrderTypeDto,
    estPrice: String,
    quoteCurrencyName: String,
    triggerDateTime: String,
) {
    when (dto) {
        OrderTypeDto.ORDER_TYPE_MARKET -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PrexText(
                    text = estPrice,
                    modifier = Modifier.taid("order_preview_est_price_value"),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM,
                )
                PrexText(
                    text = quoteCurrencyName,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
        }
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PrexText(
                    text = estPrice,
                    modifier = Modifier.taid("order_preview_trigger_price_value"),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM,
                )
                PrexText(
                    text = quoteCurrencyName,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
        }
        OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                PrexText(
                    text = triggerDateTime,
                    modifier = Modifier.taid("order_preview_trigger_time_value"),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    textAlign = TextAlign.End,
                    style = PrexTheme.typeScale.textRegularM,
                    maxLines = 2,
                )
                PrexText(
                    text = stringResource(com.android.fenrolix.core.presentation.R.string.Assets_r250401_At_market_price),
                    color = PrexTheme.fdsColor.contentDefaultLevel1,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
        }
        else -> Unit
    }
}

/**
 * Liquidation line drawn in sell red for market and stop market only; the timed stop type and all
 * other types leave the Row empty.
 */
@Composable
private fun OrderPreviewLiqPriceInfo(
    dto: OrderTypeDto,
    estLiqPrice: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        when (dto) {
            OrderTypeDto.ORDER_TYPE_MARKET -> {
                PrexText(
                    text = stringResource(com.android.fenrolix.core.presentation.R.string.Position_r250401_Est_liquidation_price),
                    color = PrexTheme.color.productSellRed,
                    style = PrexTheme.typeScale.textRegularS,
                )
                PrexText(
                    text = estLiqPrice,
                    modifier = Modifier.taid("order_preview_est_liq_price_value"),
                    color = PrexTheme.color.productSellRed,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
            OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
                PrexText(
                    text = stringResource(com.android.fenrolix.core.presentation.R.string.Position_r250401_Est_liquidation_price),
                    color = PrexTheme.color.productSellRed,
                    style = PrexTheme.typeScale.textRegularS,
                )
                PrexText(
                    text = estLiqPrice,
                    modifier = Modifier.taid("order_preview_est_liq_price_value"),
                    color = PrexTheme.color.productSellRed,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
            else -> Unit
        }
    }
}

/**
 * Quantity row title chosen from the mode's input type: Margin input uses the estimated-quantity
 * string and Qty input the plain quantity string. The when has no else branch, so a new
 * PerpetualOrderInputType needs a title here before this compiles.
 */
private val PerpetualOrderModeVO.quantityTitle: String
    @Composable
    get() = when(inputType) {
        PerpetualOrderInputType.Margin -> stringResource(com.android.fenrolix.core.presentation.R.string.Position_r250401_Est_quantity)
        PerpetualOrderInputType.Qty -> stringResource(com.android.fenrolix.core.presentation.R.string.Assets_r250401_Quantity)
    }

private val PerpetualOrderModeVO.fundsInvestedTitle: String
    @Composable
    get() = when(inputType) {
        PerpetualOrderInputType.Margin -> stringResource(com.android.fenrolix.core.presentation.R.string.Assets_r250401_Funds_invested)
        PerpetualOrderInputType.Qty -> stringResource(com.android.fenrolix.core.presentation.R.string.Position_r250401_Est_funds_invested)
    }
