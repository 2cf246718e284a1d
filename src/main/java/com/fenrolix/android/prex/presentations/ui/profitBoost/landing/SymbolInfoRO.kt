/*
 * Holds a symbol with its icon and its full and short display names.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing

data class SymbolInfoRO(
    val symbol: String,
    val icon: String,
    val displayName: String,
    val displayShortName: String
)
