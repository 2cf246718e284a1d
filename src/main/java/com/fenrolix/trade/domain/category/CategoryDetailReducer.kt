/*
 * Turns category detail actions into new states; non-category actions and unmatched category
 * actions return the current state unchanged. Data responses go through updateState, which edits a
 * loaded state directly or the base of a result state, and leaves any other state alone, so
 * responses that arrive before the init action are dropped.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class CategoryDetailReducer: Reducer<CategoryDetailState> {
    override fun reduce(
        currentState: CategoryDetailState,
        action: Action
    ): CategoryDetailState {
        return when (action) {
            is CategoryDetailAction -> {
                when (action) {
                    is CategoryDetailInitAction -> {
                        CategoryDetailLoadedState()
                    }
                    is ResponseCategoryDetailPublicFlowAction -> {
                        // The copy returns a plain loaded state even when the current state is a
                        // sorting selected state, so a response clears the selected sorting.
                        currentState.updateState {
                            copy(
                                pSwapMapFlow = action.pSwapFlow
                            )
                        }
                    }
                    is ResponseCategoryDetailPublicMetadataAction -> {
                        currentState.updateState {
                            copy(
                                instrumentMap = action.instrumentMap,
                                sortedSymbolsVO = action.sortedSymbolsVO,
                                categoryDetailVO = action.categoryDetailVO
                            )
                        }
                    }
                    is CategoryDetailSortingItemSelectAction -> {
                        // Picking again while a sorting is already selected replaces the old
                        // sorting, because updateState passes in the unwrapped base.
                        currentState.updateState {
                            CategoryDetailSortingSelectedState(
                                sorting = action.sorting,
                                baseState = this
                            )
                        }
                    }
                    else -> currentState
                }
            }
            else -> currentState
        }
    }

    // Applies the block to the loaded state, using the base state of an action result state.
    private fun CategoryDetailState.updateState(block: CategoryDetailLoadedState.() -> CategoryDetailState): CategoryDetailState {
        return when (this) {
            is CategoryDetailLoadedState -> block()
            is CategoryDetailActionResultState -> block(baseState)
            else -> this
        }
    }
}
