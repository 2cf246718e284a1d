/*
 * Turns a pending spot order into display strings and shows them on a cancel-preview card with
 * three labelled rows: estimated quantity, funds invested and trigger price. Callers first map a
 * PendingOrderItemVO with spotOrderCancelInfoCardRO, then pass the result to
 * SpotOrderCancelInfoCard. That function wraps CardContent in a PrexCard, and CardContent stacks
 * three CancelInfoCardContent blocks. Each block gets a title slot and a value slot. All number
 * formatting happens in the mapping step, so the composables only lay out ready-made text.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.prex.R
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Reads the item's two quantities, its pending order's trigger price and its instrument's
 * precision and names, and returns them as strings in a SpotOrderCancelInfoCardRO.
 */
fun PendingOrderItemVO.spotOrderCancelInfoCardRO() : SpotOrderCancelInfoCardRO {

    // The quote-side amount goes through toUsdtAmountString, not the instrument's precision,
    // unlike the base amount below.
    val estQtyInQuoteCurrency = qtyInQuoteCurrency.toUsdtAmountString()

    // The base quantity is rounded to the instrument's qtyPrecision with PrexRoundingType.amount,
    // and the two boolean flags are passed by position.
    val estQtyInBaseCurrency =
        qtyInBaseCurrency.toString(instrumentVO.qtyPrecision, PrexRoundingType.amount, true, true)

    // The trigger price comes from the nested pendingOrderVO, not the item itself. It is formatted
    // at the instrument's pricePrecision with useComma on and padZeros off.
    val triggerPrice = pendingOrderVO.triggerPrice.toString(
        instrumentVO.pricePrecision,
        useComma = true, padZeros = false
    )
    val displayShortName = instrumentVO.displayShortName
    val quoteCurrencyName = instrumentVO.quoteCurrency
    return SpotOrderCancelInfoCardRO(
        triggerPrice = triggerPrice,
        estQtyInQuoteCurrency = estQtyInQuoteCurrency,
        estQtyInBaseCurrency = estQtyInBaseCurrency,
        displayShortName = displayShortName,
        quoteCurrencyName = quoteCurrencyName
    )
}

/**
 * The caller must pass an RO that is already mapped. The modifier styles only the outer card,
 * while the inner content always fills the card's width.
 */
@Composable
fun SpotOrderCancelInfoCard(
    modifier: Modifier = Modifier,
    ro: SpotOrderCancelInfoCardRO,
) {
    // The card uses the level-0 default background and 12dp of padding around all three rows.
    PrexCard(
        modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel0,
        contentPadding = PaddingValues(12.dp),
        ) { CardContent(Modifier.fillMaxWidth(), ro) }
}

@Composable
private fun CardContent(modifier: Modifier = Modifier, ro: SpotOrderCancelInfoCardRO) {
    // Rows are spaced 12dp apart and aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The first row shows the base quantity and then the instrument's short name, 4dp apart,
        // e.g. "10" followed by "BTC" in the preview.
        CancelInfoCardContent(
            title = {
                PrexText(
                    text = stringResource(R.string.Position_r250401_Est_quantity),
                    style = PrexTheme.typeScale.textRegularXS,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            },
            estValue = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        text = ro.estQtyInBaseCurrency,
                        modifier = Modifier.taid("order_preview_est_quantity"),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularS,
                    )

                    PrexText(
                        text = ro.displayShortName,
                        modifier = Modifier.taid("cancel_order_est_quantity_value_no1"),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                }
            }
        )

        // The second row sets its value in the larger textRegularM style and pairs the quote-side
        // amount with the quote currency name. Its currency text has no taid.
        CancelInfoCardContent(
            title = {
                PrexText(
                    text = stringResource(R.string.Assets_r250401_Funds_invested),
                    style = PrexTheme.typeScale.textRegularXS,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            },
            estValue = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        text = ro.estQtyInQuoteCurrency,
                        modifier = Modifier.taid("cancel_order_funds_invested_value"),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularM,
                    )

                    PrexText(
                        text = ro.quoteCurrencyName,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
            }
        )

        // The third row pairs the trigger price with the quote currency name, because the price is
        // given in quote units.
        CancelInfoCardContent(
            title = {
                PrexText(
                    text = stringResource(R.string.Assets_r250401_Trigger_price),
                    style = PrexTheme.typeScale.textRegularXS,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            },
            estValue = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        text = ro.triggerPrice,
                        modifier = Modifier.taid("order_preview_est_quantity"),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularS,
                    )

                    PrexText(
                        text = ro.quoteCurrencyName,
                        modifier = Modifier.taid("cancel_order_est_quantity_value_no1"),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                }
            }
        )
    }
}

/**
 * The preview builds the RO from fixed strings and skips spotOrderCancelInfoCardRO, so no
 * formatting code runs here.
 */
@Preview
@Composable
private fun Preview() {
    PrexTheme {
        SpotOrderCancelInfoCard(
            modifier = Modifier,
            ro = SpotOrderCancelInfoCardRO(
                triggerPrice = "$1000",
                estQtyInQuoteCurrency = "$1,000.",
                estQtyInBaseCurrency = "10",
                displayShortName = "BTC",
                quoteCurrencyName = "USDT",
            )
        )
    }
}
