package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors while changing the Positions tab are ignored.
 */
internal suspend fun onAssetChangePSwapPositionsTabError(
    collector: FlowCollector<Action>,
    throwable: HttpResponseException
) {
}
