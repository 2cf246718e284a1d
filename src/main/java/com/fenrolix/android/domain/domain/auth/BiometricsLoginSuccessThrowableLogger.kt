/*
 * Logs the throwable's message at debug level under the Biometrics tag. It emits nothing, so the
 * flow gets no failure action from here.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricsLoginSuccessThrowableLogger() {
  operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
    Logger.d("Biometrics", "Failed on biometrics login. details : ${e.message}")
  }
}
