/*
 * Reports any non-HTTP failure in withdrawal-amount setup as WithdrawalAmountInitFailedAction,
 * using "Unknown Error" when the throwable has no message.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleInitWithdrawalAmountThrowable(e: Throwable) {
    emit(
        WithdrawalAmountInitFailedAction(
            msg = e.message ?: "Unknown Error",
        ),
    )
}
