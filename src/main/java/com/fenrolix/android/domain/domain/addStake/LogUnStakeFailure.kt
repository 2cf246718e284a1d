/*
 * Writes a debug log line with the thrown error's string form and emits no action.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Action>.logUnStakeFailure(e: Throwable) {
    Logger.d("Failed to AddStake on UnStakeAction. details : ${e}")
}
