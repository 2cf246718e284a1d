/*
 * Takes an HTTP failure raised on the asset dispose path. The body is empty, so no action reaches
 * the collector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AssetActionProcessor.assetDisposeErrorHandler(
    collector: FlowCollector<Action>,
    e: HttpResponseException
) {

}
