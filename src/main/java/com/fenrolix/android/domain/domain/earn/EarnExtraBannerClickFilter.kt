/*
 * Wraps an action stream so that collecting it yields only EarnExtraBannerClick actions. Each
 * collect goes through upstream with a fresh EarnExtraBannerClickCollector.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EarnExtraBannerClickFilter(
    private val upstream: Flow<Action>,
) : Flow<EarnExtraBannerClick> {
    override suspend fun collect(collector: FlowCollector<EarnExtraBannerClick>) {
        upstream.collect(EarnExtraBannerClickCollector(collector))
    }
}
