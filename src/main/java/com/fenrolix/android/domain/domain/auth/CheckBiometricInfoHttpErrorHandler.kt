/*
 * Drops HTTP failures from the biometric-info check without emitting, logging or rethrowing, just
 * like the plain-error handler.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleCheckBiometricInfoHttpError(e: HttpResponseException) {
    // Nothing - do nothing
}
