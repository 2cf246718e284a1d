/*
 * Deposit failure action with a required message; the currency and blockchain details are optional
 * and default to null.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.currency.CurrencyVO

data class DepositFailedAction(
    val message: String,
    val currencyVO: CurrencyVO? = null,
    val blockchainName: String? = null,
    val blockchainAsset: String? = null
): DepositAction()
