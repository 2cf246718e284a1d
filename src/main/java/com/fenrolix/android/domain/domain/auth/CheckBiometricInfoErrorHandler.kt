/*
 * Drops errors from the biometric-info check; no update is emitted, so registration state stays
 * unchanged.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleCheckBiometricInfoError(e: Throwable) {
    // Nothing - do nothing
}
