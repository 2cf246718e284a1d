package com.fenrolix.android.prex.presentations.ui.selectAsset

import com.fenrolix.android.entities.selectAsset.CurrencyBadgeType

/**
 * Fixes one item and its index into a plain () -> Unit, so it can be passed directly as a click
 * handler.
 */
internal class CurrencyItemClick(
    private val assetItem: SelectableCurrency,
    private val onClickAssetItem: (Int, String, String) -> Unit,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // Only a deposit APR badge passes its text along with the click
        val badgeText = if (assetItem.badgeType is CurrencyBadgeType.DepositAPR) getText(assetItem.badgeType) else ""
        // Any other badge type, or none, sends an empty string.
        onClickAssetItem(index, assetItem.currency, badgeText)
    }
}
