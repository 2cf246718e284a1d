/*
 * Logs stake tab failures at info level, with one handler for HTTP exceptions and one for any
 * throwable.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null message is logged as "Unknown Error". Neither handler emits an action.
 */
internal val loadStakeTabPageLogHttpError: suspend FlowCollector<Action>.(HttpResponseException) -> Unit = {
    Logger.i(it.message ?: "Unknown Error")
}

internal val loadStakeTabPageLogError: suspend FlowCollector<Action>.(Throwable) -> Unit = {
    Logger.i(it.message ?: "Unknown Error")
}
