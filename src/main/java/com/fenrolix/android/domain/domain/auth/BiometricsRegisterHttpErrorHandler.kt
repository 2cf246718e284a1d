/*
 * Handles an HTTP failure during biometric or passkey registration by clearing the in-progress
 * flag, so the next request is not ignored.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleBiometricsRegisterHttpError(
    processor: AuthActionProcessor,
    e: HttpResponseException,
) {
    processor.biometricsRegisterInProgress = false
}
