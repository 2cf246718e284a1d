/*
 * Add-recurring data after init: only currency is required, so init builds it with empty defaults
 * that a metadata response fills in later. resultError stays null until an error response sets it;
 * dismissing resets it.
 */
package com.fenrolix.android.domain.domain.recurring.add

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.recurring.add.AddRecurringErrorType
import com.fenrolix.android.entities.recurring.list.RecurringItemVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class AddRecurringLoadedState(
  val currency: String,
  val items: List<RecurringItemVO> = emptyList(),
  val walletFlow: Flow<WalletVO> = emptyFlow(),
  val currencyVO: CurrencyVO = CurrencyVO.empty(),
  val instrumentVO: InstrumentVO = InstrumentVO.empty(),
  val resultError: AddRecurringErrorType? = null
): AddRecurringState()
