package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.depositCurrencyBlockchainNameKey
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Core scope logic for [requestDepositAddressFlow].
 *
 * Performs:
 * 1. KYC gate — emits the KYC notice action and returns early when one is required.
 * 2. Persists the blockchain name chosen for the currency.
 * 3. Requests the wallet address and the currency warning in parallel, then loads the
 *    currencies and emits [RequestDepositAddressSuccessAction].
 */
internal suspend fun CoroutineScope.requestDepositAddressScope(
  processor: DepositActionProcessor,
  action: RequestDepositAddressAction,
  collector: FlowCollector<Action>,
) {
  val kycStatus = processor.userRepository.getUserKycStatus()
  val kycNoticeAction = processor.checkShowKycNoticeDialog(kycStatus)
  // When a KYC notice is needed, nothing is saved and no request is made.
  if (kycNoticeAction != null) {
    collector.emit(kycNoticeAction)
    return
  }

  // Saved before the requests, so the chosen blockchain stays stored even if a request below
  // fails.
  processor.sharedPreferenceHelper.save(depositCurrencyBlockchainNameKey(action.currency), action.blockchainName)
  // The address and warning requests run at the same time in this scope.
  val addressDeferred = async { WalletAddressDeferred(processor, action)() }
  val depositCurrencyWarningDeferred = async { CurrencyWarningDeferred(processor, action)() }
  // If the address request throws, the warning request is cancelled and the exception propagates.
  val walletAddressDirect = addressDeferred.await()
  val currencyWarningDirect = depositCurrencyWarningDeferred.await()
  // Currencies are loaded only after both requests have completed.
  val currencies = processor.snapshotRepository.getCurrencies()
  val successAction = RequestDepositAddressSuccessAction(
    action.blockchainName,
    walletAddressDirect.address,
    walletAddressDirect.destinationTag,
    walletAddressDirect.memo,
    currencies,
    currencyWarningDirect,
  )
  collector.emit(successAction)
}
