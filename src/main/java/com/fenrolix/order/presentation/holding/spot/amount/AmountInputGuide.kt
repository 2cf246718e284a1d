/*
 * Builds the one-line hint shown under the spot order amount field and renders it. The
 * controller's current order value selects one of four variants, by buy or sell side and by the
 * currency the user types in. While the input is empty, each variant shows the available balance
 * after the localized label. Once something is typed, it shows the estimated amount in the other
 * currency, prefixed with "≈". Quote-currency figures are formatted with toUsdtAmountString, and
 * base-currency figures are rounded to the instrument's qtyPrecision with the amount rounding
 * type. AmountInputGuide draws the result unless it is empty or the favorite amount picker is
 * open.
 */
package com.fenrolix.order.presentation.holding.spot.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.presentation.form.tabOrderFormCurrencyExchangeValue

/**
 * Dispatches on the runtime type of value. Any order value outside the four handled variants
 * yields AmountInputGuideRO.empty, whose blank message makes AmountInputGuide draw nothing.
 */
fun SpotOrderControllerVO.amountInputGuideRO(): AmountInputGuideRO =
    when (val orderVO = value) {
        is BuyQtyInQuoteCurrencySpotOrderVO -> orderVO.amountInputGuideRO()
        is BuyQtyInBaseCurrencySpotOrderVO -> orderVO.amountInputGuideRO()
        is SellQtyInQuoteCurrencySpotOrderVO -> orderVO.amountInputGuideRO()
        is SellQtyInBaseCurrencySpotOrderVO -> orderVO.amountInputGuideRO()
        else -> AmountInputGuideRO.empty
    }

private fun BuyQtyInQuoteCurrencySpotOrderVO.amountInputGuideRO(): AmountInputGuideRO {
    // With no input, the hint is the label, then the quote-currency balance, then the quote
    // currency code.
    if (inputAmountVO.isEmpty()) {
        val availableAmount = this.qtyAvailableInQuoteCurrency.toUsdtAmountString()
        return QtyAmountInputGuideRO(
            "${ResourceProvider.getString(R.string.Trade_r250401_Available_colon)} $availableAmount ${instrumentVO.quoteCurrency}"
        )
    } else {
        // The typed amount is in quote currency, so the hint converts it to an estimated base
        // quantity for the buy side and rounds it to qtyPrecision.
        val inputQtyInBaseCurrency =
            qtyInBaseCurrencyEstimated(OrderSide.ORDER_SIDE_BUY).toString(
                decimals = instrumentVO.qtyPrecision,
                roundingMode = PrexRoundingType.amount,
            )
        return QtyAmountInputGuideRO("≈ $inputQtyInBaseCurrency ${instrumentVO.baseCurrency}")
    }
}

private fun BuyQtyInBaseCurrencySpotOrderVO.amountInputGuideRO(): AmountInputGuideRO {
    if (inputAmountVO.isEmpty()) {
        // The base-currency balance uses the instrument's quantity precision instead of the
        // USDT-style formatter used for quote amounts.
        val availableAmount = this.qtyAvailableInBaseCurrency.toString(
            decimals = instrumentVO.qtyPrecision,
            roundingMode = PrexRoundingType.amount,
        )
        return QtyAmountInputGuideRO(
            "${ResourceProvider.getString(R.string.Trade_r250401_Available_colon)} $availableAmount ${instrumentVO.baseCurrency}"
        )
    } else {
        // The typed amount is a base quantity, so the hint shows its estimated quote-currency
        // value for the buy side.
        val inputQtyInQuoteCurrency =
            qtyInQuoteCurrencyEstimated(OrderSide.ORDER_SIDE_BUY).toUsdtAmountString()
        return QtyAmountInputGuideRO("≈ $inputQtyInQuoteCurrency ${instrumentVO.quoteCurrency}")
    }
}

/**
 * This has the same shape as the buy variant in quote currency, but the base estimate is requested
 * for the sell side.
 */
private fun SellQtyInQuoteCurrencySpotOrderVO.amountInputGuideRO(): AmountInputGuideRO {
    if (inputAmountVO.isEmpty()) {
        val availableAmount = this.qtyAvailableInQuoteCurrency.toUsdtAmountString()
        return QtyAmountInputGuideRO(
            "${ResourceProvider.getString(R.string.Trade_r250401_Available_colon)} $availableAmount ${instrumentVO.quoteCurrency}"
        )
    } else {
        val inputQtyInBaseCurrency =
            qtyInBaseCurrencyEstimated(OrderSide.ORDER_SIDE_SELL).toString(
                decimals = instrumentVO.qtyPrecision,
                roundingMode = PrexRoundingType.amount,
            )
        return QtyAmountInputGuideRO("≈ $inputQtyInBaseCurrency ${instrumentVO.baseCurrency}")
    }
}

/**
 * This matches the buy variant in base currency, except that the quote estimate is requested for
 * the sell side.
 */
private fun SellQtyInBaseCurrencySpotOrderVO.amountInputGuideRO(): AmountInputGuideRO {
    if (inputAmountVO.isEmpty()) {
        val availableAmount = this.qtyAvailableInBaseCurrency.toString(
            decimals = instrumentVO.qtyPrecision,
            roundingMode = PrexRoundingType.amount,
        )
        return QtyAmountInputGuideRO(
            "${ResourceProvider.getString(R.string.Trade_r250401_Available_colon)} $availableAmount ${instrumentVO.baseCurrency}"
        )
    } else {
        val inputQtyInQuoteCurrency =
            qtyInQuoteCurrencyEstimated(OrderSide.ORDER_SIDE_SELL).toUsdtAmountString()
        return QtyAmountInputGuideRO("≈ $inputQtyInQuoteCurrency ${instrumentVO.quoteCurrency}")
    }
}

@Composable
internal fun AmountInputGuide(
    modifier: Modifier = Modifier,
    guide: AmountInputGuideRO,
    isFavoriteAmountPickerShown: Boolean,
) {
    // Nothing is drawn for a blank message, and the hint is hidden while the favorite amount
    // picker is shown.
    if (guide.isEmpty || isFavoriteAmountPickerShown) return

    PrexText(
        text = guide.message,
        modifier = modifier.tabOrderFormCurrencyExchangeValue(),
        style = PrexTheme.typeScale.textRegularM,
        color = PrexTheme.fdsColor.contentDefaultLevel2,
    )
}
