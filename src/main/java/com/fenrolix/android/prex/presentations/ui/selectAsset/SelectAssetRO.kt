/*
 * Converts a SelectAssetVO into a screen model, mapping both currency lists through
 * SelectableCurrency.create and deriving the lookups below from the mapped list.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.selectAsset.SelectAssetVO

/**
 * Read-Only use data model for Asset View
 */
internal data class SelectAssetRO(
    val selectAssetType: SelectAssetType,
    val hasDepositHistory: Boolean,
    val selectableCurrency: List<SelectableCurrency>,
    val recommendedCurrency: List<SelectableCurrency>,
) {
    /**
     * Returns the position in selectableCurrency, or null instead of indexOf's -1 when absent;
     * matching uses equals, so the first equal entry wins.
     */
    fun validIndexOf(currency: SelectableCurrency): Int? {
        return selectableCurrency.indexOf(currency).takeIf { it >= 0 }
    }

    /**
     * True only for a DEPOSIT flow with no deposit history; computed once on first read, and both
     * inputs are vals, so the cached value cannot go stale.
     */
    val shouldSelectBlockchain: Boolean by lazy {
        selectAssetType == SelectAssetType.DEPOSIT && !hasDepositHistory
    }

    companion object {
        fun create(vo: SelectAssetVO): SelectAssetRO {
            return SelectAssetRO(
                selectAssetType = vo.type,
                hasDepositHistory = vo.hasDepositHistory,
                selectableCurrency = vo.selectableCurrency.map { SelectableCurrency.create(it) },
                recommendedCurrency = vo.recommendedCurrency.map { SelectableCurrency.create(it) },
            )
        }
    }
}
