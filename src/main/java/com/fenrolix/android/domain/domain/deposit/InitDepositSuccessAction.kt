/*
 * Carries what a successful deposit setup returned. DepositReducer turns it into a
 * ReadyDepositFormState and replaces a null tag or memo with an empty string.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.deposit.CurrencyNetworkStatesVO

data class InitDepositSuccessAction(
  val currencyVO: CurrencyVO,
  val blockchainName: String,
  val blockchainAsset: String,
  val address: String,
  val tag: String?,
  val memo: String?,
  val currencyWarningBottomSheetVO: CurrencyWarningBottomSheetVO,
  val currencyNetworkStatesVO: CurrencyNetworkStatesVO,
  val lossProtectionAvailable: Boolean,
) : DepositAction()
