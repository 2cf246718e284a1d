/*
 * Lists four currency-type constants; CurrencyType shares only the INVALID name.
 */
package com.fenrolix.android.entities

enum class CurrencyTypeDto {
    CURRENCY_TYPE_INVALID,
    CURRENCY_TYPE_FIAT,
    CURRENCY_TYPE_CRYPTO,
    CURRENCY_TYPE_INTERNAL
}
