/*
 * Builds and renders the info card shown when previewing the cancellation of a pending perpetual
 * order. An extension on PendingOrderItemVO first turns the item's numbers and timestamp into
 * display strings in a PerpOrderCancelInfoCardRO. PerpOrderCancelInfoCard then puts that object
 * inside a PrexCard, and CardContent lays out a quantity section, a margin section and one trigger
 * section. Every composable reads only from the RO, so all formatting and null handling happens
 * before composition. The orderType flag and the trigger time string decide which labels and which
 * trigger section appear.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.math.RoundingMode

import com.fenrolix.android.entities.order.hasQty
import com.fenrolix.android.prex.R
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.ThemePreviews
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Formats every value up front so the composables below only place strings. Quantities and margin
 * are formatted from the item's own fields. Prices are rounded to instrumentVO.pricePrecision with
 * HALF_UP, and the base quantity is rounded to instrumentVO.qtyPrecision with the amount rounding
 * type.
 */
internal fun PendingOrderItemVO.perpOrderCancelInfoCardRO(): PerpOrderCancelInfoCardRO {
    val estQuantity = qtyInQuoteCurrency.toUsdtAmountString()
    val estQuantityInBaseCurrency = qtyInBaseCurrency.toString(instrumentVO.qtyPrecision, PrexRoundingType.amount, true, true)
    val estMargin = margin.toUsdtAmountString()
    // Unlike the trigger price, the liquidation price also passes PrexNumberUnit.None and
    // replaceZeroToHyphen. Its zero handling can therefore differ from the other price fields.
    val estLiquidationPriceValue = estLiqPrice.toString(instrumentVO.pricePrecision, RoundingMode.HALF_UP, true, true, PrexNumberUnit.None, replaceZeroToHyphen)
    val triggerPriceValue = pendingOrderVO.triggerPrice.toString(instrumentVO.pricePrecision, RoundingMode.HALF_UP, true, true)
    val displayShortName = instrumentVO.displayShortName
    val quoteCurrencyName = instrumentVO.quoteCurrency
    // Copied as a boolean so the UI can switch its quantity and margin labels without reaching
    // back into pendingOrderVO.
    val isQtyOrder = pendingOrderVO.hasQty
    // A missing trigger timestamp becomes an empty string rather than null. CardContent treats an
    // empty triggerTime as "no time trigger" and shows the trigger price section instead. For
    // example, a null triggerTimestampInstant gives triggerTime "" and leads to
    // TriggerPriceContent.
    val triggerTimeValue = pendingOrderVO.triggerTimestampInstant?.formatMMMdyyyyHHmmssUTCxxx() ?: ""

    return PerpOrderCancelInfoCardRO(
        triggerPrice = triggerPriceValue,
        triggerTime = triggerTimeValue,
        estQtyInQuoteCurrency = estQuantity,
        estQtyInBaseCurrency = estQuantityInBaseCurrency,
        estMargin = estMargin,
        estLiquidationPrice = estLiquidationPriceValue,
        displayShortName = displayShortName,
        quoteCurrencyName = quoteCurrencyName,
        isQtyOrder = isQtyOrder
    )
}

/**
 * Public entry for the sheet. It wraps the content in a level-0 background card with 12dp padding
 * on every side, and the caller's modifier applies to the card, not to the inner column.
 */
@Composable
internal fun PerpOrderCancelInfoCard(modifier: Modifier = Modifier, ro: PerpOrderCancelInfoCardRO) {
    PrexCard(
        modifier = modifier,
        PrexTheme.fdsColor.bgDefaultLevel0,
        contentPadding = PaddingValues(12.dp)
    ) {
        // The fresh Modifier.fillMaxWidth() makes the content span the card's padded width,
        // whatever modifier the caller passed in.
        CardContent(
            modifier = Modifier.fillMaxWidth(),
            ro = ro
        )
    }
}

/**
 * Stacks the sections with 12dp gaps. The quantity and margin sections always appear, followed by
 * exactly one trigger section.
 */
@Composable
private fun CardContent(modifier: Modifier = Modifier, ro: PerpOrderCancelInfoCardRO) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title depends on isQtyOrder: the estimated-quantity string when true, the
        // order-quantity string when false. The values below are the same in both cases.
        CancelInfoCardContent(
            title = {
                PrexText(
                    text = if (ro.isQtyOrder) stringResource(R.string.Position_r250401_Est_quantity) else stringResource(R.string.Assets_r250401_Order_quantity),
                    modifier = Modifier.taid("cancel_order_est_quantity"),
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS
                )
            },
        ) {
            // Primary line: the quantity in base units, then the instrument's short name.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                PrexText(
                    text = ro.estQtyInBaseCurrency,
                    modifier = Modifier.taid("order_preview_est_quantity"),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularS
                )
                PrexText(
                    text = ro.displayShortName,
                    modifier = Modifier.taid("cancel_order_est_quantity_value_no1"),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularS
                )
            }

            // Secondary, dimmer line: "≈" followed by the quote-currency amount and the quote
            // currency name.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                PrexText(
                    text = "≈",
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS
                )
                PrexText(
                    text = ro.estQtyInQuoteCurrency,
                    modifier = Modifier.taid("cancel_order_est_quantity_value_no2"),
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS
                )
                PrexText(
                    text = ro.quoteCurrencyName,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS
                )
            }
        }
        // The same label switch as the quantity section: the estimated-funds title when isQtyOrder
        // is true, the margin title otherwise. The value is always estMargin in the quote
        // currency.
        CancelInfoCardContent(
            title = {
                PrexText(
                    text = if (ro.isQtyOrder) stringResource(R.string.Position_r250401_Est_funds_invested) else stringResource(R.string.Assets_r250401_Margin),
                    modifier = Modifier.taid("cancel_order_est_quantity"),
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS
                )
            },
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                PrexText(
                    text = ro.estMargin,
                    modifier = Modifier.taid("order_preview_est_quantity"),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularS
                )
                PrexText(
                    text = ro.quoteCurrencyName,
                    modifier = Modifier.taid("cancel_order_est_quantity_value_no1"),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularS
                )
            }
        }
        // The branch rests only on whether the formatted time string is empty. Any non-empty
        // triggerTime hides the trigger price and the liquidation price entirely.
        if(ro.triggerTime.isNotEmpty()) {
            TriggerTimeContent(ro)
        }
        else {
            TriggerPriceContent(ro)
        }
    }
}

/**
 * Shown for orders without a trigger time. It pairs the trigger price with the quote currency name
 * and adds an estimated liquidation price line.
 */
@Composable
private fun TriggerPriceContent(ro: PerpOrderCancelInfoCardRO) {
    CancelInfoCardContent(
        title = {
            PrexText(
                text = stringResource(R.string.Assets_r250401_Trigger_price),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularS
            )
        },
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                text = ro.triggerPrice,
                modifier = Modifier.taid("order_preview_est_quantity"),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularS
            )
            PrexText(
                text = ro.quoteCurrencyName,
                modifier = Modifier.taid("cancel_order_est_quantity_value_no1"),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularS
            )
        }
        // The label and the value are both drawn in the negative state color, which sets this line
        // apart from the neutral rows above it.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                text = stringResource(R.string.est_liq_price),
                color = PrexTheme.fdsColor.contentStateNegative,
                style = PrexTheme.typeScale.textRegularS
            )
            PrexText(
                text = ro.estLiquidationPrice,
                modifier = Modifier.taid("cancel_order_est_liq_price_value"),
                color = PrexTheme.fdsColor.contentStateNegative,
                style = PrexTheme.typeScale.textRegularS
            )
        }
    }
}

/**
 * Shown when triggerTime is non-empty. It places the formatted timestamp and a UTC label string
 * directly in the content slot, with no Row around them, so their arrangement is left to
 * CancelInfoCardContent.
 */
@Composable
private fun TriggerTimeContent(ro: PerpOrderCancelInfoCardRO) {
    CancelInfoCardContent(
        title = {
            PrexText(
                text = stringResource(R.string.Assets_r250401_Trigger_time),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularS
            )
        },
    ) {
        PrexText(
            text = ro.triggerTime,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularS
        )
        // The UTC label comes from a string resource and sits next to the formatted time. It is
        // drawn in a different color level from the time text.
        PrexText(
            text = stringResource(R.string.common_utc_03),
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularS
        )
    }
}

/**
 * Design-time preview only. With triggerTime "" it exercises the trigger-price branch, and with
 * isQtyOrder true it shows the estimated quantity and estimated funds titles.
 */
@ThemePreviews
@Composable
private fun Preview() {
    PrexTheme {
        // The 24dp padding here is applied to the card's outer modifier, so it surrounds the card
        // rather than its content.
        PerpOrderCancelInfoCard(
            modifier = Modifier.padding(24.dp),
            ro = PerpOrderCancelInfoCardRO(
                triggerPrice = "100",
                triggerTime = "",
                estQtyInQuoteCurrency = "0.01",
                estQtyInBaseCurrency = "10",
                estMargin = "1",
                estLiquidationPrice = "100",
                displayShortName = "BTC",
                quoteCurrencyName = "USDT",
                isQtyOrder = true
            )
        )
    }
}
