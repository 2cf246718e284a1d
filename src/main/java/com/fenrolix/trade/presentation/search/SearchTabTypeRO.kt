/*
 * Lists the search tab kinds, each paired with the fixed English title shown for it.
 */
package com.fenrolix.trade.presentation.search

enum class SearchTabTypeRO(
    val title: String
) {
    SearchAll(title = "All"),
    Favorites(title = "Favorites"),
    PositionsOpened(title = "Positions opened"),
    Perpetual(title = "Perpetual"),
    Spot(title = "Spot")
}
