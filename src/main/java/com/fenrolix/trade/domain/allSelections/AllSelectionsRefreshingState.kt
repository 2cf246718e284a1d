/*
 * Wraps the loaded state to mark a refresh until the next update.
 */
package com.fenrolix.trade.domain.allSelections

data class AllSelectionsRefreshingState(
    override val baseState: AllSelectionsLoadedState,
) : AllSelectionActionResultState()
