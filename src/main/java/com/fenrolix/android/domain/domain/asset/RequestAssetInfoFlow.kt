/*
 * Builds a RequestAssetInfoFlowBlock from the collector, processor and action, then invokes it
 * inside coroutineScope, which suspends until any children started there finish.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for processing RequestAssetInfoAction
 */
internal suspend fun AssetActionProcessor.requestAssetInfoFlow(
    collector: FlowCollector<Action>,
    action: RequestAssetInfoAction
) {
    coroutineScope { RequestAssetInfoFlowBlock(collector, this@requestAssetInfoFlow, action)(this) }
}
