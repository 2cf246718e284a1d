/*
 * Receives the HttpResponseException from an unstake confirm click inside the caller's
 * FlowCollector<Action>, so that flow goes on with no error action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.unstakeConfirmClickError(
    e: HttpResponseException
) {
    // Errors are ignored; nothing is emitted.
}
