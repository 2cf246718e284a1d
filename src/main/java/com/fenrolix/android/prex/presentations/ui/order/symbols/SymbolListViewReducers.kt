/*
 * Supplies one suspend reducer per change class, each building a new SymbolListPageVO from a
 * change and the old page. A caller looks up changeReducers by the change's KClass and passes both
 * values. The change must be an instance of its key class, because every reducer except the
 * refreshing one casts it to that type. Every reducer returns a new or re-sorted page rather than
 * changing the old one.
 */
package com.fenrolix.android.prex.presentations.ui.order.symbols

import com.fenrolix.trade.domain.symbolList.SymbolListFilterSelectedState
import com.fenrolix.trade.domain.symbolList.SymbolListLoadedState
import com.fenrolix.trade.domain.symbolList.SymbolListRefreshingState
import com.fenrolix.trade.domain.symbolList.SymbolListTagSelectedState
import com.fenrolix.trade.entities.SymbolListPageVO
import com.fenrolix.trade.entities.applySort
import com.fenrolix.trade.entities.applyDefaultSort
import kotlin.reflect.KClass

object SymbolListViewReducers {
    private val reducePSwapMap: suspend (
        change: Any?,
        old: SymbolListPageVO
    ) -> SymbolListPageVO = { change, old ->
        old.run {
            // The cast holds only because this lambda is registered under the ChangePSwapMap key.
            change as SymbolListViewChange.ChangePSwapMap
            copy(
                pSwapMap = change.pSwapMap
            )
        }
    }

    private val reduceSymbolListLoadedState: suspend (change: Any?, old: SymbolListPageVO) -> SymbolListPageVO = { change, old ->
        old.run {
            change as SymbolListLoadedState
            copy(
                instrumentMap = change.instrumentMap,
                tags = change.tags,
                selectedTag = change.tag 
            ).applyDefaultSort(change.tags, change.sortedSymbolsVO)
        }
    }

    private val reduceSymbolListTagSelectedState: suspend (change: Any?, old: SymbolListPageVO) -> SymbolListPageVO = { change, old ->
        old.run {
            change as SymbolListTagSelectedState
            copy(
                selectedTag = change.tag
            )
        }
    }

    private val reduceSymbolListFilterSelectedState: suspend (change: Any?, old: SymbolListPageVO) -> SymbolListPageVO = { change, old ->
        old.run {
            change as SymbolListFilterSelectedState
            // No copy is made here; the result is whatever applySort builds from the old page with
            // the chosen tag and sorting.
            applySort(change.tag, change.sorting)
        }
    }

    /**
     * The change's content is ignored and the flag is only ever set to true; no reducer here sets
     * it back to false.
     */
    private val reduceRefreshingState: suspend (change: Any?, old: SymbolListPageVO) -> SymbolListPageVO = { change, old ->
        old.copy(
            isRefreshing = true
        )
    }

    private val reduceScrolling: suspend (change: Any?, old: SymbolListPageVO) -> SymbolListPageVO = { change, old ->
        old.run {
            change as SymbolListViewChange.ChangeScrolling
            copy(
                isScrolling = change.isScrolling
            )
        }
    }

    // Reducer to apply for each kind of change.
    val changeReducers: Map<KClass<*>, suspend (change: Any?, old: SymbolListPageVO) -> SymbolListPageVO> = mapOf(
        SymbolListViewChange.ChangePSwapMap::class to reducePSwapMap,
        SymbolListLoadedState::class to reduceSymbolListLoadedState,
        SymbolListTagSelectedState::class to reduceSymbolListTagSelectedState,
        SymbolListFilterSelectedState::class to reduceSymbolListFilterSelectedState,
        SymbolListRefreshingState::class to reduceRefreshingState,
        SymbolListViewChange.ChangeScrolling::class to reduceScrolling,
    )
}
