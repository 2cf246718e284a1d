/*
 * Immutable snapshot of loaded asset-selection data. The reducer builds it from a success action
 * and swaps in new search text via copy.
 */
package com.fenrolix.android.domain.domain.selectAsset

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Every field except searchQuery is taken unchanged from RequestSelectableAssetSuccessAction, and
 * searchQuery starts empty.
 */
data class SelectAssetLoadedState(
    val type: SelectAssetType,
    val currencyMap: Map<String, CurrencyVO>,
    val walletMap: PrexMutableMap<String, WalletVO>,
    val excludeCurrencies: Set<String>,
    val recommendedCurrencies: List<String>,
    val aprByCurrency: Map<String, PrexNumber>,
    val searchQuery: String,
    val actionOriginViewModelHashCode: Int,
) : SelectAssetState()
