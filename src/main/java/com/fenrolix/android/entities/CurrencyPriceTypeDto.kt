/*
 * Lists four price-type constants; only INVALID and SYMBOL share names with CurrencyPriceType.
 */
package com.fenrolix.android.entities

enum class CurrencyPriceTypeDto {
    CURRENCY_PRICE_TYPE_INVALID,
    CURRENCY_PRICE_TYPE_USD_LIKE,
    CURRENCY_PRICE_TYPE_SYMBOL,
    CURRENCY_PRICE_TYPE_USD_PEGGED
}
