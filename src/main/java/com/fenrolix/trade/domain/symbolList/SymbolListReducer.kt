/*
 * Turns symbol list actions into the next state. Most branches go through `update`, which works
 * only on a loaded state or on a wrapper around one, and drops any wrapper first. So wrapper
 * states such as tag-selected or refreshing last only until the next handled action.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer
import kotlinx.coroutines.flow.emptyFlow

class SymbolListReducer: Reducer<SymbolListState> {
    override fun reduce(state: SymbolListState, action: Action): SymbolListState {
        var newState = state
        // Actions that are not symbol list actions return the incoming state unchanged.
        if (action is SymbolListAction) {
            // Init always replaces the state with an empty loaded state, even if data was already
            // loaded.
            if (action == SymbolListInitAction) {
                newState = SymbolListLoadedState()

            } else if (action is ResponseSymbolListPublicFlowAction) {
                newState = newState.update {
                    it.copy(
                        pSwapMapFlow = action.pSwaps,
                    )
                }

            } else if (action is ClearSymbolListPublicFlowAction) {
                newState = newState.update {
                    it.copy(
                        pSwapMapFlow = emptyFlow(),
                    )
                }

            } else if (action is ResponseSymbolListMetadataAction) {
                newState = newState.update {
                    it.copy(
                        instrumentMap = action.instrumentMap,
                        sortedSymbolsVO = action.sortedSymbolsVO,
                        tags = action.tags,
                        tag = action.tag,
                    )
                }

            } else if (action is SymbolListSelectTagAction) {
                // The chosen tag is kept only in the wrapper; the base state's own `tag` field
                // does not change.
                newState = newState.update {
                    SymbolListTagSelectedState(
                        tag = action.tag,
                        baseState = it,
                    )
                }

            } else if (action is SymbolListSelectFilterAction) {
                newState = newState.update {
                    SymbolListFilterSelectedState(
                        tag = action.tag,
                        sorting = action.sorting,
                        baseState = it
                    )
                }

            } else if (action is SymbolListRefreshAction) {
                // A refresh keeps every loaded field and only marks the state as refreshing.
                newState = newState.update {
                    SymbolListRefreshingState(it)
                }

            } else if (action is SymbolListClickItemAction) {
                // Clearing the tag also drops any wrapper, so a tag-selected state becomes a plain
                // loaded state with `tag = ""`.
                newState = newState.update {
                    it.copy(tag = "")
                }
            }
        }

        // Before init, the state is neither loaded nor wrapped, so `update` returns it as is.
        return newState
    }

    // Applies the block to the loaded state, unwrapping action result states to their base state
    private fun SymbolListState.update(block: (state: SymbolListLoadedState) -> SymbolListState) = when (this) {
        is SymbolListLoadedState -> block(this)
        is SymbolListActionResultState -> {
            // The wrapper's own fields are dropped. For example, after TagSelected(tag="A", base),
            // a flow response gives a plain loaded state built from base with the new flow.
            block(this.baseState)
        }
        else -> this
    }
}
