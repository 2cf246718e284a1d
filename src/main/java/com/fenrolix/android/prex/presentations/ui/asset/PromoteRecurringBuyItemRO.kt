/*
 * Holds the icon URL and names shown for one recurring-buy promotion.
 */
package com.fenrolix.android.prex.presentations.ui.asset

data class PromoteRecurringBuyItemRO(
    val iconUrl: String,
    val currencyName: String,
    val displayShortName: String,
)
