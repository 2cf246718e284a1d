/*
 * Data-class action that bundles a string-keyed InstrumentVO map, a SortedSymbolsVO, a tag list
 * and one separate tag.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO

data class ResponseSymbolListMetadataAction(
    val instrumentMap: Map<String, InstrumentVO>,
    val sortedSymbolsVO: SortedSymbolsVO,
    val tags: List<String>,
    val tag: String,
) : SymbolListAction()
