/*
 * Turns each of the four spot order kinds (buy or sell, with the quantity entered in base or quote
 * currency) into a flat render object of preformatted strings, then draws it as a card with three
 * rows. The mappers do all number formatting and rounding, so the composables only lay strings
 * out. Every row goes through OrderInfoCardContent, which puts a title on the left and a
 * right-aligned value column in the remaining width. The third row's title and value both switch
 * on orderType: market shows an estimated price, stop-market shows a trigger price, and any other
 * type leaves both slots empty.
 */
package com.fenrolix.order.presentation.holding.spot.preview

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
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.spot.base.SpotOrderModeVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import java.math.RoundingMode

/**
 * Every numeric field is a finished display string; the card shows estQtyInBaseCurrency, estMargin
 * and estTradePrice next to displayShortName or quoteCurrencyName. orderType stays raw because it
 * chooses the price row's labels.
 */
data class OrderInfoCardRO(
    val orderType: OrderTypeDto,
    val mode: SpotOrderModeVO,
    val displayShortName: String,
    val quoteCurrencyName: String,
    val estMargin: String,
    val estQtyInBaseCurrency: String,
    val inputQtyInQuoteCurrency: String,
    val estTradePrice: String,
) {
    companion object {
        /**
         * Placeholder with blank strings. Because its orderType is market, rendering it still
         * shows the estimated-price title, with every value blank.
         */
        val empty = OrderInfoCardRO(
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            mode = SpotOrderModeVO.empty,
            displayShortName = "",
            quoteCurrencyName = "",
            estQtyInBaseCurrency = "",
            estMargin = "",
            inputQtyInQuoteCurrency = "",
            estTradePrice = "",
        )
    }
}

/**
 * Here the base quantity is a plain property, while the quote value depends on the side. For that
 * reason estMargin and inputQtyInQuoteCurrency both come from the same side-dependent estimate.
 * The quantity is formatted to qtyPrecision decimals with PrexRoundingType.amount. The price is
 * formatted to pricePrecision decimals with RoundingMode.DOWN, which truncates toward zero, so
 * 123.456 at 2 decimals gives 123.45.
 */
internal fun BuyQtyInBaseCurrencySpotOrderVO.orderInfoCardRO(orderSide: OrderSide, mode: SpotOrderModeVO): OrderInfoCardRO {
    return OrderInfoCardRO(
        orderType = priceConfigVO.orderType,
        mode = mode,
        displayShortName = instrumentVO.displayShortName,
        quoteCurrencyName = instrumentVO.quoteCurrency,
        estMargin = this.qtyInQuoteCurrencyEstimated(orderSide).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estQtyInBaseCurrency = this.qtyInBaseCurrencyEstimated.toString(
            decimals = instrumentVO.qtyPrecision,
            roundingMode = PrexRoundingType.amount,
        ),
        inputQtyInQuoteCurrency = this.qtyInQuoteCurrencyEstimated(orderSide).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estTradePrice = this.priceConfigVO.tradePriceEstimated(orderSide).toString(
            decimals = instrumentVO.pricePrecision,
            roundingMode = RoundingMode.DOWN,
        ),
    )
}

/**
 * The quote amount is the entered value, so inputQtyInQuoteCurrency formats it directly, while the
 * base quantity is estimated for the given side. estMargin still comes from
 * qtyInQuoteCurrencyEstimated, not from the entered amount. Rounding matches the other mappers.
 */
internal fun BuyQtyInQuoteCurrencySpotOrderVO.orderInfoCardRO(orderSide: OrderSide, mode: SpotOrderModeVO): OrderInfoCardRO {
    return OrderInfoCardRO(
        orderType = priceConfigVO.orderType,
        mode = mode,
        displayShortName = instrumentVO.displayShortName,
        quoteCurrencyName = instrumentVO.quoteCurrency,
        estMargin = this.qtyInQuoteCurrencyEstimated(orderSide).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estQtyInBaseCurrency = this.qtyInBaseCurrencyEstimated(orderSide).toString(
            decimals = instrumentVO.qtyPrecision,
            roundingMode = PrexRoundingType.amount,
        ),
        inputQtyInQuoteCurrency = this.inputQtyInQuoteCurrency.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estTradePrice = this.priceConfigVO.tradePriceEstimated(orderSide).toString(
            decimals = instrumentVO.pricePrecision,
            roundingMode = RoundingMode.DOWN,
        ),
    )
}

/**
 * Same field sources as the buy-in-base mapper. The side comes from the caller's orderSide
 * argument and is not inferred from this type, so the caller must pass the side that matches it.
 */
internal fun SellQtyInBaseCurrencySpotOrderVO.orderInfoCardRO(orderSide: OrderSide, mode: SpotOrderModeVO): OrderInfoCardRO {
    return OrderInfoCardRO(
        orderType = priceConfigVO.orderType,
        mode = mode,
        displayShortName = instrumentVO.displayShortName,
        quoteCurrencyName = instrumentVO.quoteCurrency,
        estMargin = this.qtyInQuoteCurrencyEstimated(orderSide).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estQtyInBaseCurrency = this.qtyInBaseCurrencyEstimated.toString(
            decimals = instrumentVO.qtyPrecision,
            roundingMode = PrexRoundingType.amount,
        ),
        inputQtyInQuoteCurrency = this.qtyInQuoteCurrencyEstimated(orderSide).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estTradePrice = this.priceConfigVO.tradePriceEstimated(orderSide).toString(
            decimals = instrumentVO.pricePrecision,
            roundingMode = RoundingMode.DOWN,
        ),
    )
}

/**
 * Same field sources as the buy-in-quote mapper: the entered quote amount is formatted directly,
 * and the base quantity and estMargin are side-dependent estimates.
 */
internal fun SellQtyInQuoteCurrencySpotOrderVO.orderInfoCardRO(orderSide: OrderSide, mode: SpotOrderModeVO): OrderInfoCardRO {
    return OrderInfoCardRO(
        orderType = priceConfigVO.orderType,
        mode = mode,
        displayShortName = instrumentVO.displayShortName,
        quoteCurrencyName = instrumentVO.quoteCurrency,
        estMargin = this.qtyInQuoteCurrencyEstimated(orderSide).toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estQtyInBaseCurrency = this.qtyInBaseCurrencyEstimated(orderSide).toString(
            decimals = instrumentVO.qtyPrecision,
            roundingMode = PrexRoundingType.amount,
        ),
        inputQtyInQuoteCurrency = this.inputQtyInQuoteCurrency.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true),
        estTradePrice = this.priceConfigVO.tradePriceEstimated(orderSide).toString(
            decimals = instrumentVO.pricePrecision,
            roundingMode = RoundingMode.DOWN,
        ),
    )
}

/**
 * The caller's modifier applies to the card only. The inner content gets the neutral6 background
 * and 12dp padding on every side.
 */
@Composable
internal fun OrderInfoCard(
    modifier : Modifier = Modifier,
    ro: OrderInfoCardRO,
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.color.neutral6,
        contentPadding = PaddingValues(12.dp),
    ) {
        CardContent(
            ro = ro,
        )
    }
}

@Composable
private fun CardContent(
    modifier: Modifier = Modifier,
    ro: OrderInfoCardRO,
) {
    // The three rows are stacked 12dp apart, starting from the left edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The value is the formatted quantity followed by the instrument's short name, for example
        // 0.5 then the name, 4dp apart.
        OrderInfoCardContent(
            title = ComposableSingletonsOrderInfoCardROKt.lambda1,
            descriptionTrailing = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        modifier = Modifier.taid("order_preview_est_quantity_value_no1"),
                        text = ro.estQtyInBaseCurrency,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral1
                    )

                    PrexText(
                        text = ro.displayShortName,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral1
                    )
                }
            },
        )

        // The value is estMargin followed by the quote currency name.
        OrderInfoCardContent(
            title = ComposableSingletonsOrderInfoCardROKt.lambda2,
            descriptionTrailing = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        modifier = Modifier.taid("order_preview_funds_invested_value"),
                        text = ro.estMargin,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral1
                    )

                    PrexText(
                        text = ro.quoteCurrencyName,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral1
                    )
                }
            },
        )

        // Both slots are passed orderType. A type outside market and stop-market gives a row with
        // no title and no value.
        OrderInfoCardContent(
            title = {
                OrderPreviewPriceTitle(
                    orderType = ro.orderType,
                )
            },
            descriptionTrailing = {
                OrderPreviewPriceValue(
                    orderType = ro.orderType,
                    estTradePrice = ro.estTradePrice,
                    quoteCurrencyName = ro.quoteCurrencyName,
                )
            },
        )
    }
}

@Composable
private fun OrderInfoCardContent(
    title: @Composable RowScope.() -> Unit,
    descriptionTrailing: @Composable ColumnScope.() -> Unit,
) {
    // With SpaceBetween the title sits at the start. The weight(1f) column takes all the width the
    // title leaves, and End alignment pushes each value to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        title()

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // The value slot is a ColumnScope, so several items placed in it stack 4dp apart.
            descriptionTrailing()
        }
    }
}

@Composable
private fun OrderPreviewPriceTitle(orderType: OrderTypeDto) {
    // Keep these branches in step with OrderPreviewPriceValue, or the row will show a title
    // without a value or a value without a title.
    when (orderType) {
        OrderTypeDto.ORDER_TYPE_MARKET -> {
            PrexText(
                modifier = Modifier.taid("order_preview_est_price"),
                text = stringResource(id = R.string.Assets_r250401_Est_price),
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.neutral3
            )
        }

        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
            PrexText(
                modifier = Modifier.taid("order_preview_trigger_price"),
                text = stringResource(id = R.string.Trade_r250401_Trigger_price),
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.neutral3
            )
        }

        else -> {}
    }
}

@Composable
private fun OrderPreviewPriceValue(
    orderType: OrderTypeDto,
    estTradePrice: String,
    quoteCurrencyName: String,
) {
    // Both the market and stop-market branches show the same estTradePrice string and differ only
    // in their test tags. Any other type draws nothing.
    when (orderType) {
        OrderTypeDto.ORDER_TYPE_MARKET -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PrexText(
                    modifier = Modifier.taid("order_preview_est_price_value"),
                    text = estTradePrice,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral1
                )

                PrexText(
                    text = quoteCurrencyName,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral1
                )
            }
        }

        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {

                PrexText(
                    modifier = Modifier.taid("order_preview_trigger_price_value"),
                    text = estTradePrice,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral1
                )

                PrexText(
                    text = quoteCurrencyName,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral1
                )
            }
        }

        else -> {}
    }
}
