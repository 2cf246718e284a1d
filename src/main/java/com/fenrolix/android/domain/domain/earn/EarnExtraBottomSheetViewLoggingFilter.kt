/*
 * Presents an action stream limited to EarnExtraBottomSheetViewLoggingAction. Collecting it runs
 * upstream once through a new type-checking collector, so upstream order is kept.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EarnExtraBottomSheetViewLoggingFilter(
    private val upstream: Flow<Action>,
) : Flow<EarnExtraBottomSheetViewLoggingAction> {
    override suspend fun collect(collector: FlowCollector<EarnExtraBottomSheetViewLoggingAction>) {
        upstream.collect(EarnExtraBottomSheetViewLoggingCollector(collector))
    }
}
