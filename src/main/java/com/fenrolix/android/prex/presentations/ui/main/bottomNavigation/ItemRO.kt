/*
 * Describes one bottom navigation entry: its target page, optional parameters and whether a dot
 * marker shows.
 */
package com.fenrolix.android.prex.presentations.ui.main.bottomNavigation

import com.fenrolix.core.navigation.Page

data class ItemRO(
    val page: Page,
    val params: Map<String, Any>?,
    val showDot: Boolean
){
    /**
     * Compares by identity, so an ItemRO built with the same values as empty still returns false.
     */
    fun isEmpty() = this === empty

    companion object{
        val empty = ItemRO(
            page = Page.MarketPage,
            params = null,
            showDot = false
        )
    }
}
