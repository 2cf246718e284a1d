/*
 * Sort direction drawn by the arrow icons; None highlights neither arrow.
 */
package com.fenrolix.trade.presentation.component.selection

enum class SelectionSortingOrderRO {
    Asc,
    Desc,
    None,
}
