/*
 * Declares a currency-type enum whose only constant is the invalid marker.
 */
package com.fenrolix.android.entities

enum class CurrencyType {
    CURRENCY_TYPE_INVALID
}
