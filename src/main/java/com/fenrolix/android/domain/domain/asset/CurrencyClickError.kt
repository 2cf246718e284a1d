/*
 * Accepts an HttpResponseException on an action collector; the empty body emits no action.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleCurrencyClickError(e: HttpResponseException) {
}
