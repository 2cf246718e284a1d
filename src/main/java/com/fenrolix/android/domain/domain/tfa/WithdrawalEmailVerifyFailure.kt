/*
 * Extension on an Action flow collector that receives a failure Throwable.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.handleWithdrawalEmailVerifyFailure(
    throwable: Throwable,
) {

}
