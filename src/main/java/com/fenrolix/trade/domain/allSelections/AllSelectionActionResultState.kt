/*
 * Sealed parent of the states produced by actions, each keeping the loaded state underneath.
 */
package com.fenrolix.trade.domain.allSelections

sealed class AllSelectionActionResultState : AllSelectionsState() {
    abstract val baseState: AllSelectionsLoadedState
}
