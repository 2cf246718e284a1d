/*
 * Deposit form state once setup succeeds, filled field by field from InitDepositSuccessAction. Tag
 * and memo are never null here; an empty string stands for a missing value.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.deposit.CurrencyNetworkStatesVO

data class ReadyDepositFormState(
  val currencyVO: CurrencyVO,
  val blockchainName: String,
  val blockchainAsset: String,
  val address: String,
  val tag: String,
  val memo: String,
  val currencyWarningBottomSheetVO: CurrencyWarningBottomSheetVO,
  val currencyNetworkStatesVO: CurrencyNetworkStatesVO,
  val lossProtectionAvailable: Boolean,
) : DepositState()
