package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class EarnHistoryClickLoggingErrorHandler {
    /**
     * HTTP failures from history-click logging are ignored and emit nothing.
     */
    suspend operator fun FlowCollector<Action>.invoke(e: HttpResponseException) {
        // NOP
    }
}
