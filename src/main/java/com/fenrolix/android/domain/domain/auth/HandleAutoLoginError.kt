/*
 * Receives an auto-login error and returns without emitting any action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleAutoLoginError(
    e: Throwable
) {
}
