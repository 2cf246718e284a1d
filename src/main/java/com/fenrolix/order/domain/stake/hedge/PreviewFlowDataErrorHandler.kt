/*
 * Reports a failed stake hedge preview request by logging a warning with the raw code and message,
 * then emitting an ErrorAction on the caller's collector instead of throwing.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class PreviewFlowDataErrorHandler() {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        Logger.w(
            "StakeHedge",
            "requestStakeHedgePreviewFlowData exception (e:${e.rawCode} ${e.message}"
        )
        // A null message falls back to "Unknown Error", so the emitted action always carries text.
        collector.emit(
            ErrorAction(
                e.message ?: "Unknown Error"
            )
        )
    }
}
