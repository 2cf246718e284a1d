/*
 * Action carrying a chosen selection with its sorting object, plus trade type, tab type, sort key
 * and sort direction as strings.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.entities.TradeSortingVO

data class AllSelectionsSelectFilterAction(
	val selection: SelectionType,
	val sorting: TradeSortingVO,
	val tradeType: String,
	val tabType: String,
	val sortBy: String,
	val sortDir: String,
) : AllSelectionsAction()
