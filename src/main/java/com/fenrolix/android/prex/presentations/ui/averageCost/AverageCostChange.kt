/*
 * Nests three data classes under one object; each wraps one value (a spot, a String-keyed
 * currency-detail map or a wallet), giving each kind of change its own type.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.wallet.WalletVO

object AverageCostChange {
    data class ChangeSpotVO(val spotVO: SpotVO)
    data class ChangeCurrencyDetailMap(val currencyDetailMap: PrexMutableMap<String, CurrencyDetailVO>)
    data class ChangeWallet(val walletVO: WalletVO)
}
