/*
 * Distinguishes from and to options by a lowercase string value, as stored in
 * ConversionToCurrencySelectedState.
 */
package com.fenrolix.android.domain.domain.conversion

enum class ConvertOptionType(val value: String) {
    FROM(value = "from"),
    TO(value = "to"),
}
