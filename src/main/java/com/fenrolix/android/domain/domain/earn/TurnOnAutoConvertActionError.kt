/*
 * Receives the HttpResponseException from turning on auto-convert inside the caller's
 * FlowCollector<Action>, so that flow goes on with no error action added.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.turnOnAutoConvertActionError(
    e: HttpResponseException,
) {
    // Errors are ignored; nothing is emitted.
}
