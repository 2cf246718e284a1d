/*
 * Holds the instrument's icon, full name and short name for SymbolInfo; empty leaves all three
 * blank.
 */
package com.fenrolix.order.presentation.open.perp.preview

data class SymbolInfoRO(
	val icon: String,
	val displayName: String,
	val displayShortName: String
){
	companion object {
		val empty = SymbolInfoRO(
			icon = "",
			displayName = "",
			displayShortName = ""
		)
	}
}
