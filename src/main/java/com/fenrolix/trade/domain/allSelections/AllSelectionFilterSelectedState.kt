/*
 * State that holds the chosen selection type and sorting, layered over the loaded state through
 * baseState from its sealed parent.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.entities.TradeSortingVO

data class AllSelectionFilterSelectedState(
    val selection: SelectionType,
    val sorting: TradeSortingVO,
    override val baseState: AllSelectionsLoadedState,
) : AllSelectionActionResultState()
