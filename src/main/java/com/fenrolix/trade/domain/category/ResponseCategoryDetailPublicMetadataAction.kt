/*
 * Bundles the sorted symbols, an instrument map keyed by string and the category detail into one
 * CategoryDetailAction.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.trade.entities.CategoryDetailVO

data class ResponseCategoryDetailPublicMetadataAction(
	val sortedSymbolsVO: SortedSymbolsVO,
	val instrumentMap: Map<String, InstrumentVO>,
	val categoryDetailVO: CategoryDetailVO,
): CategoryDetailAction()
