/*
 * With an empty body, any throwable passed here is dropped and nothing is emitted.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

inline suspend fun FlowCollector<Action>.handleWithdrawalTotpVerifyThrowable(
    e: Throwable
) {

}
