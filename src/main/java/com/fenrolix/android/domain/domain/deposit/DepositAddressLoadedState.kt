/*
 * Deposit state holding a loaded address with its blockchain name, tag and memo, plus the currency
 * warning sheet data.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO

data class DepositAddressLoadedState(
    val blockchainName: String,
    val address: String,
    val tag: String,
    val memo: String,
    val currencyWarningBottomSheetVO: CurrencyWarningBottomSheetVO
) : DepositState()
