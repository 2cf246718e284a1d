/*
 * Builds the render state for the category detail screen from CategoryDetailPageVO. The mapper
 * copies the category name, derives the placeholder flag from it, and converts the sorting and
 * symbol list through the selection component's ro() and selection() extensions.
 */
package com.fenrolix.trade.presentation.categoryDetail

import androidx.compose.runtime.Stable
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.trade.entities.CategoryDetailPageVO
import com.fenrolix.trade.presentation.component.selection.SelectionSortingRO
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO
import com.fenrolix.trade.presentation.component.selection.ro
import com.fenrolix.trade.presentation.component.selection.selection

@Stable
data class CategoryDetailRO(
    override val showPlaceHolder: Boolean,
    val displayShortName: String,
    val symbolsInfoRO: SymbolsInfoRO,
    val marketCapInfoRO: MarketCapInfoRO,
    val topMoversRO: TopMoversRO,
    val sorting: SelectionSortingRO,
    val symbols: List<SymbolSelectionItemRO>,
) : BasePlaceHolderRO

/**
 * An empty category name gives showPlaceHolder = true, and displayShortName is then the same empty
 * string.
 */
internal fun CategoryDetailPageVO.ro() = CategoryDetailRO(
    showPlaceHolder = categoryDetailVO.name.isEmpty(),
    displayShortName = categoryDetailVO.name,
    symbolsInfoRO = symbolsInfoRO(),
    marketCapInfoRO = marketCapInfoRO(),
    topMoversRO = topMoversRO(),
    sorting = sortingVO.sorting.ro(),
    symbols = symbolList.map { it.selection() },
)
