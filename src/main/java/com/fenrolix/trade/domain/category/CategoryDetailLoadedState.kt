/*
 * Holds the category detail data that the reducer fills piece by piece: the swap flow comes from
 * the public flow response, and the other three fields come together from the metadata response.
 * Every field has an empty default, so the init action can build this state before either response
 * arrives.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.trade.entities.CategoryDetailVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class CategoryDetailLoadedState(
    val pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val instrumentMap: Map<String, InstrumentVO> = emptyMap(),
    val sortedSymbolsVO: SortedSymbolsVO = SortedSymbolsVO.empty,
    val categoryDetailVO: CategoryDetailVO = CategoryDetailVO.empty
): CategoryDetailState()
