/*
 * On an HTTP failure during the asset-info request, resets the processor's in-progress flag to
 * false and emits nothing to the collector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle error that is thrown while processing RequestAssetInfoAction
 */
internal suspend fun FlowCollector<Action>.handleRequestAssetInfoError(
    processor: AssetActionProcessor,
    exception: HttpResponseException
) {
    processor.requestAssetInfoInProgres = false
}
