/*
 * Clears the processor's in-progress flag, letting the guard in autoLogin accept a new request.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.finishAutoLogin(
    processor: AuthActionProcessor,
    e: Throwable?,
) {
    processor.isAutoLoginProcessing.set(false)
}
