/*
 * Receives an HttpResponseException for a menu click and ignores it, so nothing is emitted or
 * logged.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickMenuFailureHandler(e: HttpResponseException) {
    // Do nothing
}
