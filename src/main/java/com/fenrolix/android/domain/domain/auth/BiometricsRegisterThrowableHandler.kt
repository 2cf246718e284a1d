/*
 * Clears the registration in-progress flag after any throwable, so the next request is accepted;
 * the error itself is dropped.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleBiometricsRegisterThrowable(
    processor: AuthActionProcessor,
    e: Throwable,
) {
    processor.biometricsRegisterInProgress = false
}
