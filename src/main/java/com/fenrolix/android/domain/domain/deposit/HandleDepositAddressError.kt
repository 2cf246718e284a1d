package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handling for [requestDepositAddressFlow].
 *
 * - `rawCode == HttpResponseStatus.Unavailable.code` → terminal failure.
 * - Any other error → retry up to 5 times, then report the error as not handled.
 */
internal suspend fun DepositActionProcessor.handleDepositAddressError(
  collector: FlowCollector<Action>,
  e: HttpResponseException,
  action: RequestDepositAddressAction,
): Boolean {
  // An Unavailable code is never retried; the failure is reported and counted as handled.
  if (e.rawCode == (HttpResponseStatus.Unavailable).code) {
    reportDepositAddressFailure(collector, e, action)
    return true
  } else if (action.retryCount < 5) {
    // Re-emits the action with a higher count, so counts 0 to 4 give at most 5 retries.
    collector.emit(action.copy(retryCount = action.retryCount + 1))
    return true
  }
  // false leaves the error for the caller to handle.
  return false
}
