/*
 * Holds the recommended currencies as strings; the whole list may be null.
 */
package com.fenrolix.android.entities

data class RecommendedCurrenciesDto(
    val recommendedCurrencies: List<String>?,
)
