/*
 * Holds the loaded symbol list data: a flow of swap maps, instruments by key, sorted symbols, the
 * tag list and the current tag. Every field has an empty default, so the reducer's init action
 * builds it with no arguments.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class SymbolListLoadedState(
    val pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val instrumentMap: Map<String, InstrumentVO> = emptyMap(),
    val sortedSymbolsVO: SortedSymbolsVO = SortedSymbolsVO.empty,
    val tags: List<String> = emptyList(),
    val tag: String = "",
): SymbolListState()
