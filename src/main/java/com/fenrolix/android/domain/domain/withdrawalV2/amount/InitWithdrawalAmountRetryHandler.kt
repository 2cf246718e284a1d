/*
 * Turns an HTTP failure during withdrawal-amount setup into either a failure action or a retry of
 * the same action. It returns true when it emitted something and false when the caller must handle
 * the error.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleInitWithdrawalAmountError(
    e: HttpResponseException,
    action: InitWithdrawalAmountAction,
): Boolean {
    // An Unavailable status is never retried; it ends at once with a message that carries the
    // printed error code.
    return if (e.rawCode == HttpResponseStatus.Unavailable.code) {
        val code = e.print()
        emit(
            WithdrawalAmountInitFailedAction(
                msg = "We are currently generating the address. If you experience delay, please contact our customer service.\n(Error Code: $code)",
            ),
        )
        true
    } else {
        // Any other status re-emits the action with retryCount plus one. Starting from 0, this
        // allows five retries; at 5 nothing is emitted and the result is false.
        if (action.retryCount < 5) {
            emit(action.copy(retryCount = action.retryCount + 1))
            true
        } else {
            false
        }
    }
}
