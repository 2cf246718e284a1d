/*
 * Action carrying a selection, its trade type string and a list order index.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.trade.SelectionType

data class AllSelectionsSelectTabAction(
	val selection: SelectionType,
	val tradeType: String,
	val listOrderIndex: Int,
) : AllSelectionsAction()
