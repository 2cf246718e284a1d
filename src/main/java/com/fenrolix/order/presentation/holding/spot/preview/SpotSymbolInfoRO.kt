/*
 * Holds the icon source and the two names the spot symbol preview reads, and empty gives an
 * all-blank default.
 */
package com.fenrolix.order.presentation.holding.spot.preview

data class SpotSymbolInfoRO(
    val icon: String,
    val displayName: String,
    val displayShortName: String
) {
    companion object {
        val empty = SpotSymbolInfoRO(
            icon = "",
            displayName = "",
            displayShortName = ""
        )
    }
}
