package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Swallows the HTTP error; the flow ends without emitting any action.
 */
internal suspend fun FlowCollector<Action>.ignoreInitWithdrawalAmountError(e: HttpResponseException) {
    // The error is ignored; no action is emitted
}
