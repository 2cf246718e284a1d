/*
 * Holds one carousel symbol's display strings; empty gives a placeholder with every field blank.
 */
package com.fenrolix.trade.presentation.component.carousel.symbolItem

data class SymbolInfoRO(
    val displayShortName: String,
    val icon: String,
    val price: String
){
    companion object{
        val empty = SymbolInfoRO(
            displayShortName = "",
            icon = "",
            price = ""
        )
    }
}
