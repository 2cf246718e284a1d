/*
 * Search state after loading: live map streams plus fixed lookups, lists and favorites.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.trade.entities.SearchProductTypeVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Every field has a default, so SearchLoadedState() is a valid empty state. Its three streams
 * default to emptyFlow, which finishes without emitting anything.
 */
data class SearchLoadedState(
    val pSwaps: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val spots: Flow<PrexMutableMap<String, SpotVO>> = emptyFlow(),
    val positions: Flow<PrexMutableMap<String, PositionVO>> = emptyFlow(),
    val sortedSymbolsVOMap: Map<SearchProductTypeVO, SortedSymbolsVO> = emptyMap(),
    val instruments: Map<String, InstrumentVO> = emptyMap(),
    val isLazyLoadingEnabled: Boolean = false,
    val recentSearchSymbols: List<String> = emptyList(),
    val favoritesVO: FavoritesVO = FavoritesVO.empty(),
) : SearchState()
