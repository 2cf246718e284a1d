/*
 * Maps each of the two conversion type versions to a fixed string value.
 */
package com.fenrolix.android.domain.domain.conversion

enum class ConversionTypeVersion(val value: String) {
    V1(value = "CURRENCY_CONVERSION_TYPE_V1"),
    V2(value = "CURRENCY_CONVERSION_TYPE_V2"),
}
