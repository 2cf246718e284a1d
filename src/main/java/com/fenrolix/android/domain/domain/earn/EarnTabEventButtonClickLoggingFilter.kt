/*
 * Presents an action stream limited to EarnTabEventButtonClickLoggingAction. Collecting it runs
 * upstream once through a new type-checking collector, so upstream order is kept.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EarnTabEventButtonClickLoggingFilter(
    private val upstream: Flow<Action>,
) : Flow<EarnTabEventButtonClickLoggingAction> {
    override suspend fun collect(collector: FlowCollector<EarnTabEventButtonClickLoggingAction>) {
        upstream.collect(EarnTabEventButtonClickLoggingCollector(collector))
    }
}
