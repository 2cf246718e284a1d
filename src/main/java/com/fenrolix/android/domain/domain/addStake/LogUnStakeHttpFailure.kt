/*
 * Logs an HTTP response failure at debug level with the same message text as the general unstake
 * failure logger, and emits no action.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Action>.logUnStakeHttpFailure(e: HttpResponseException) {
    Logger.d("Failed to AddStake on UnStakeAction. details : ${e}")
}
