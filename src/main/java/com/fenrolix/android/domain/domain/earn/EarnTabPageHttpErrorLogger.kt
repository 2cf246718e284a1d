package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

// Logs HTTP errors to the logger only; no state emission.
internal class EarnTabPageHttpErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        // A null exception message falls back to "Unknown Error" so the logger always receives
        // text.
        Logger.i(e.message ?: "Unknown Error")
    }
}
