/*
 * Action carrying a symbol and the favorite flag paired with it.
 */
package com.fenrolix.trade.domain.allSelections

data class ResponseAllSelectionsFavoriteChangeAction(
	val symbol: String,
	val favorite: Boolean,
) : AllSelectionsAction()
