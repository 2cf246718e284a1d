/*
 * Handles an HTTP failure of the trade-now click by doing nothing: no action is emitted and
 * nothing is logged.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleAssetClickTradeNowError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // no-op
}
