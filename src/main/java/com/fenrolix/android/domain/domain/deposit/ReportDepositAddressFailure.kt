/*
 * Turns a failed deposit-address request into a DepositFailedAction that carries the error
 * message, the currency fetched from the snapshot repository and the requested blockchain name.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DepositActionProcessor.reportDepositAddressFailure(
  collector: FlowCollector<Action>,
  e: HttpResponseException,
  action: RequestDepositAddressAction,
) {
  val msg = e.message ?: "Unknown Error"
  val currency = snapshotRepository.getCurrency(action.currency)
  // This emit is the function's only output, and nothing here retries the request.
  collector.emit(
    DepositFailedAction(
      msg,
      currency,
      action.blockchainName,
    ),
  )
}
