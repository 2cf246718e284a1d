/*
 * Wraps an upstream action flow so that each collection re-collects upstream through
 * AssetActionProcessorTransformCollector, yielding only deposit-from-currency-sheet click actions.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AssetActionProcessorTransformFlow(

    private val upstream: Flow<Action>

) : Flow<Action> {

    override suspend fun collect(collector: FlowCollector<Action>) {

        upstream.collect(AssetActionProcessorTransformCollector(collector))

    }

}
