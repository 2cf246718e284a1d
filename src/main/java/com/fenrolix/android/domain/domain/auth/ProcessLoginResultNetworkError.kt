/*
 * Turns an unresolved-host exception into a network-error auth failure with code 0, ignoring the
 * exception's details.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleNetworkError(e: UnknownHostException) {
    emit(AuthFailureHandleAction(AuthFailureCauseType.NETWORK_ERROR, 0))
}
