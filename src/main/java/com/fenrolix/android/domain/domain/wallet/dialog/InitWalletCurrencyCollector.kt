/*
 * Looks up the currency named by an InitWalletCurrencyAction in snapshotRepository and emits it
 * wrapped in an InitWalletCurrencySuccessAction.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun WalletDialogActionProcessor.initWalletCurrencyCollect(
  collector: FlowCollector<Action>,
  action: InitWalletCurrencyAction
) {
  val currencyVO = snapshotRepository.getCurrency(action.currency)
  
  collector.emit(
    InitWalletCurrencySuccessAction(currencyVO)
  )
}
