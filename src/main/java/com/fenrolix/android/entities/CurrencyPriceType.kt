/*
 * Declares two price-type constants, both also named in CurrencyPriceTypeDto's four.
 */
package com.fenrolix.android.entities

enum class CurrencyPriceType {
    CURRENCY_PRICE_TYPE_INVALID,
    CURRENCY_PRICE_TYPE_SYMBOL
}
