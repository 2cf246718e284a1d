/*
 * Lists the search tabs and the tab sets offered for each combination of login state and spot-only
 * regulation.
 */
package com.fenrolix.trade.entities

enum class SearchProductTypeVO {
    All,
    Favorites,
    PositionsOpened,
    Perpetual,
    Spot,
    ;

    companion object {
        val loggedInEntries = listOf(All, Favorites, PositionsOpened, Perpetual, Spot)
        /**
         * The spot-only sets omit the Perpetual tab.
         */
        val loggedInSpotOnlyEntries = listOf(All, Favorites)
        val loggedOutEntries = listOf(All, Perpetual, Spot)
        val loggedOutSpotOnlyEntries = listOf(All)
    }
}
