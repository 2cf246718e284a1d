package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * e is never read or logged, so nothing records the failure.
 */
suspend fun FlowCollector<Action>.ignoreWithdrawalSmsSendFailure(e: Throwable) {
    // Swallows the failure without emitting anything.
}
