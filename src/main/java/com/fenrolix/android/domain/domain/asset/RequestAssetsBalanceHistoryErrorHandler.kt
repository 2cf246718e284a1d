package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle error that is thrown while requesting the balance history
 */
@Suppress("EmptyMethod")
internal suspend fun FlowCollector<Action>.handleRequestAssetsBalanceHistoryError(
    exception: HttpResponseException
) {
    // do nothing
}
