/*
 * Action delivering the loaded currencies, wallets and per-currency APR values for a
 * selectable-asset request.
 */
package com.fenrolix.android.domain.domain.selectAsset

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Unlike RequestSelectableAssetAction, excludeCurrencies here is a Set and the only field with a
 * default, so recommendedCurrencies must be passed.
 */
data class RequestSelectableAssetSuccessAction(
  val type: SelectAssetType,
  val currencyMap: Map<String, CurrencyVO>,
  val walletMap: PrexMutableMap<String, WalletVO>,
  val excludeCurrencies: Set<String> = emptySet(),
  val recommendedCurrencies: List<String>,
  val aprByCurrency: Map<String, PrexNumber>,
  val actionOriginViewModelHashCode: Int
) : SelectAssetAction()
