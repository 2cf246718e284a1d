/*
 * Deposit failure state: DepositReducer copies a DepositFailedAction's message and nullable
 * context into it.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.currency.CurrencyVO

data class DepositFailedState(
  val message: String,
  val currencyVO: CurrencyVO?,
  val blockchainName: String?,
  val blockchainAsset: String?,
) : DepositState()
