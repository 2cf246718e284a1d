/*
 * Switches between order modes and converts them to and from strings. rawString and orderModeVO
 * map the three modes both ways, and any unrecognised string parses to the empty mode.
 * analyticsType gives a separate lowercase label for each mode.
 */
package com.fenrolix.order.entities.open.perp.base

/**
 * Keeps the currency, so a later qtyModeVO call returns to the same quantity currency.
 */
fun PerpetualOrderModeVO.marginModeVO(): PerpetualOrderModeVO {
    return when (inputType) {
        PerpetualOrderInputType.Margin -> this
        PerpetualOrderInputType.Qty -> copy(inputType = PerpetualOrderInputType.Margin)
    }
}

/**
 * Coming from margin keeps the currency; when already in quantity mode it flips the currency, e.g.
 * quantity in base becomes quantity in quote.
 */
fun PerpetualOrderModeVO.qtyModeVO(): PerpetualOrderModeVO {
    return when (inputType) {
        PerpetualOrderInputType.Margin -> copy(inputType = PerpetualOrderInputType.Qty)
        PerpetualOrderInputType.Qty -> when (currency) {
            PerpetualOrderCurrency.BaseCurrency -> copy(currency = PerpetualOrderCurrency.QuoteCurrency)
            PerpetualOrderCurrency.QuoteCurrency -> copy(currency = PerpetualOrderCurrency.BaseCurrency)
        }
    }
}

fun PerpetualOrderModeVO.analyticsType(): String {
    return when (inputType) {
        PerpetualOrderInputType.Margin -> "margin"
        PerpetualOrderInputType.Qty -> when (currency) {
            PerpetualOrderCurrency.BaseCurrency -> "quantity"
            PerpetualOrderCurrency.QuoteCurrency -> "position_size"
        }
    }
}

fun PerpetualOrderModeVO.rawString(): String {
    return when (inputType) {
        // Margin ignores the currency here, so a margin mode in base currency parses back as quote
        // currency.
        PerpetualOrderInputType.Margin -> "Margin"
        PerpetualOrderInputType.Qty -> when (currency) {
            PerpetualOrderCurrency.BaseCurrency -> "QtyInBaseCurrency"
            PerpetualOrderCurrency.QuoteCurrency -> "QtyInQuoteCurrency"
        }
    }
}

fun String.orderModeVO(): PerpetualOrderModeVO {
    return when (this) {
        "Margin" -> PerpetualOrderModeVO(
            inputType = PerpetualOrderInputType.Margin,
            currency = PerpetualOrderCurrency.QuoteCurrency
        )
        "QtyInBaseCurrency" -> PerpetualOrderModeVO(
            inputType = PerpetualOrderInputType.Qty,
            currency = PerpetualOrderCurrency.BaseCurrency
        )
        "QtyInQuoteCurrency" -> PerpetualOrderModeVO(
            inputType = PerpetualOrderInputType.Qty,
            currency = PerpetualOrderCurrency.QuoteCurrency
        )
        else -> PerpetualOrderModeVO.empty
    }
}
