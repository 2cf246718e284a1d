/*
 * Builds and draws the row of percent shortcuts under a spot order's amount input. The public
 * mapper looks at the controller's current order value and picks one of four private mappers by
 * buy or sell side and by quote or base quantity currency. Each mapper fills an
 * AmountInputShortcutRO with the configured percent list, the matching selected percent and
 * whether the available quantity is zero. The composable reads only that RO, hides the row when
 * nothing is available, and passes the tapped percent back as a Float.
 */
package com.fenrolix.order.presentation.holding.spot.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.form.orderFormPercent
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.qtyPercentByQtyAvailableInBaseCurrency
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.qtyPercentByQtyAvailableInQuoteCurrency
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.qtyPercentByQtyAvailableInBaseCurrency
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.qtyPercentByQtyAvailableInQuoteCurrency

import kotlin.math.roundToInt

/**
 * Fixed height of the shortcut row, applied on top of the caller's modifier.
 */
private val AmountInputShortcutHeight = 36.dp

fun SpotOrderControllerVO.amountInputShortcutRO(): AmountInputShortcutRO {
    // Checks the four order types in turn; any other value gets AmountInputShortcutRO.empty
    // instead of a row built from the config list.
    return when (val buyOrderQuantityVO = value) {
        is BuyQtyInQuoteCurrencySpotOrderVO -> {
            buyOrderQuantityVO.amountInputShortcutRO()
        }

        is BuyQtyInBaseCurrencySpotOrderVO -> {
            buyOrderQuantityVO.amountInputShortcutRO()
        }

        is SellQtyInQuoteCurrencySpotOrderVO -> {
            buyOrderQuantityVO.amountInputShortcutRO()
        }

        is SellQtyInBaseCurrencySpotOrderVO -> {
            buyOrderQuantityVO.amountInputShortcutRO()
        }

        else -> AmountInputShortcutRO.empty
    }
}

private fun BuyQtyInQuoteCurrencySpotOrderVO.amountInputShortcutRO(): AmountInputShortcutRO {
    val items = SpotOrderConfigVO.AmountPercentSelectable
    // The current percent of the available quote quantity is rounded to a whole number, so 49.6
    // becomes 50F and is highlighted if the list holds 50F, while 33.3 becomes 33F and is dropped
    // unless 33F is listed. A null percent stays null and no chip is selected.
    val selected = qtyPercentByQtyAvailableInQuoteCurrency()
        ?.let {
            it.roundToInt().toFloat()
        }
        ?.takeIf { items.contains(it) }
    // The zero check uses the same quote-currency available quantity that the percent was measured
    // against.
    return AmountInputShortcutRO(
        items = items,
        selected = selected,
        isAvailableAmountZero = qtyAvailableInQuoteCurrency.isZero()
    )
}

private fun BuyQtyInBaseCurrencySpotOrderVO.amountInputShortcutRO(): AmountInputShortcutRO {
    val items = SpotOrderConfigVO.AmountPercentSelectable
    // Same rounding and matching as the quote-currency buy mapper, but measured against the
    // available base quantity.
    val selected = qtyPercentByQtyAvailableInBaseCurrency()
        ?.let {
            it.roundToInt().toFloat()
        }
        ?.takeIf { items.contains(it) }
    return AmountInputShortcutRO(
        items = items,
        selected = selected,
        isAvailableAmountZero = qtyAvailableInBaseCurrency.isZero()
    )
}

private fun SellQtyInQuoteCurrencySpotOrderVO.amountInputShortcutRO(): AmountInputShortcutRO {
    val items = SpotOrderConfigVO.AmountPercentSelectable
    // Sell side measured in quote currency, with the percent and the zero flag both taken from the
    // quote-currency available quantity.
    val selected = qtyPercentByQtyAvailableInQuoteCurrency()
        ?.let {
            it.roundToInt().toFloat()
        }
        ?.takeIf { items.contains(it) }
    return AmountInputShortcutRO(
        items = items,
        selected = selected,
        isAvailableAmountZero = qtyAvailableInQuoteCurrency.isZero()
    )
}

private fun SellQtyInBaseCurrencySpotOrderVO.amountInputShortcutRO(): AmountInputShortcutRO {
    val items = SpotOrderConfigVO.AmountPercentSelectable
    // Sell side measured in base currency, with the percent and the zero flag both taken from the
    // base-currency available quantity.
    val selected = qtyPercentByQtyAvailableInBaseCurrency()
        ?.let {
            it.roundToInt().toFloat()
        }
        ?.takeIf { items.contains(it) }
    return AmountInputShortcutRO(
        items = items,
        selected = selected,
        isAvailableAmountZero = qtyAvailableInBaseCurrency.isZero()
    )
}

@Composable
fun AmountInputShortcut(
    modifier: Modifier = Modifier,
    ro: AmountInputShortcutRO,
    onShortcutClicked: (Float) -> Unit
) {
    // When the available amount is zero, the whole row fades out instead of offering percents of
    // nothing.
    AnimatedVisibility(
        visible = !ro.isAvailableAmountZero,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The exact Float comparison in selected works only because the mappers round and then
        // take a value from this same list. Labels cut the value to an Int, so 25F shows as "25%".
        PrexPercentSelectorRow<Float>(
            list = ro.items,
            modifier = modifier
                .height(AmountInputShortcutHeight),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            content = { item, style ->
                PrexPercentSelectorItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .orderFormPercent(percent = item.toInt()),
                    selected = ro.selected == item,
                    number = item,
                    onClick = { onShortcutClicked(it) },
                    style = style.copy(
                        backgroundColor = PrexTheme.color.neutral7
                    ),
                    format = { "${it.toInt()}%" }
                )
            }
        )
    }
}

@Composable
@Preview
private fun AmountInputShortcutPreview() {
    // Sample state for the preview, with 50F selected and a non-zero available amount so the row
    // is visible.
    val ro = AmountInputShortcutRO(
        items = listOf(25F, 50F, 75F, 100F),
        selected = 50F,
        isAvailableAmountZero = false
    )
    PrexTheme {
        AmountInputShortcut(
            ro = ro,
            onShortcutClicked = { }
        )
    }
}
