/*
 * Holds the recommended currencies as a list of strings.
 */
package com.fenrolix.android.entities.deposit

data class RecommendedCurrenciesVO(val recommendedCurrencies: List<String>)
