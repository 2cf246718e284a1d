package com.fenrolix.trade.presentation.component.selection

/**
 * The type of SelectionFilterRO.selectedSorting; None means neither direction is chosen.
 */
enum class Sorting {
    Asc,
    Desc,
    None,
}
