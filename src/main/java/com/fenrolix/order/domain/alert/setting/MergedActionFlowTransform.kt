/*
 * Fans one action stream out to four processor pipelines (public flow, public metadata, the
 * setting request and errors) and merges what they produce into a single action flow. Each
 * pipeline is handed the same upstream and collects it itself.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class MergedActionFlowTransform(
    private val scope: CoroutineScope,
    private val processor: PriceAlertSettingActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(upstream: Flow<Action>): Flow<Action> {
        // starts collecting the upstream eagerly in the scope; the transformers get the upstream itself
        upstream.shareIn(scope, SharingStarted.Eagerly)
        // merge collects all four flows concurrently, so the output order across pipelines follows
        // emission timing, not argument order.
        return merge(
            processor.requestPublicFlow(upstream),
            processor.requestPublicMetaData(upstream),
            processor.requestSettingPriceAlert(upstream),
            processor.error(upstream)
        )
    }
}
