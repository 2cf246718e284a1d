/*
 * Takes an auto-login HTTP response exception and returns without emitting any action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleAutoLoginHttpError(
    e: HttpResponseException
) {
}
