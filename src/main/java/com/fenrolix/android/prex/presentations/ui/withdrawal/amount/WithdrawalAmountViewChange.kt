/*
 * Groups plain value holders for changes to the withdrawal amount view: an address and its
 * parameter, an optional memo or tag, and string-keyed maps of wallets and currency details.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.wallet.WalletVO

data object WithdrawalAmountViewChange {
    data class SetAddress(val address: String)

    data class SetAddressParam(val addressParam: AddressParam)

    /**
     * Memo and tag are nullable, so one of these changes can carry no value.
     */
    data class SetMemo(val memo: String?)
    data class SetTag(val tag: String?)
    data class ChangeWallet(val walletMap: PrexMutableMap<String, WalletVO>)
    data class ChangeCurrencyDetail(val currencyDetailMap: PrexMutableMap<String, CurrencyDetailVO>)
}
