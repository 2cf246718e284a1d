/*
 * Asks walletRepository to carry out the conversion for the action's id. It then dispatches a
 * completion toast and emits the result as a success action.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.domain.domain.message.ShowCommonToastStringAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun WalletDialogActionProcessor.requestWalletConversionConfirmCollect(
  collector: FlowCollector<Action>,
  action: RequestWalletConversionConfirmAction
) {
  // If requestConversion throws, neither the toast nor the success action is produced.
  val result = walletRepository.requestConversion(action.id)
  
  dispatcher.dispatchAfterStream(
    ShowCommonToastStringAction(
      "Conversion completed."
    )
  )
  
  collector.emit(
    RequestWalletConversionConfirmSuccessAction(result)
  )
}
