/*
 * Carries a symbol, its favorite flag and the loaded baseState that the parent type requires.
 */
package com.fenrolix.trade.domain.allSelections

data class AllSelectionsFavoriteChangeState(
    val symbol: String,
    val favorite: Boolean,
    override val baseState: AllSelectionsLoadedState,
) : AllSelectionActionResultState()
