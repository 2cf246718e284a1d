package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

// Logs a general error to the logger only; no state emission.
internal class EarnTabPageErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        // Throwables without a message are logged with the same "Unknown Error" fallback.
        Logger.i(e.message ?: "Unknown Error")
    }
}
