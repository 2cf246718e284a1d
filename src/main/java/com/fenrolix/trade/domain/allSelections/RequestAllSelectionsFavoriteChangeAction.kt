/*
 * Action carrying a symbol, a favorite flag and a sorting value.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.trade.entities.TradeSortingVO

data class RequestAllSelectionsFavoriteChangeAction(
	val symbol: String,
	val favorite: Boolean,
	val sorting: TradeSortingVO,
) : AllSelectionsAction()
