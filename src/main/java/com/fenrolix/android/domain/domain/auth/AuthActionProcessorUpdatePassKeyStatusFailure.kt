/*
 * Handles a failed passkey status update by logging a warning under the PassKey tag, including the
 * exception; it emits no action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.onUpdatePassKeyStatusFailure(e: HttpResponseException) {
    Logger.w("PassKey", "Failed to update passkey status. e = $e")
}
