/*
 * Turns an HTTP failure from biometric login into one AuthFailureHandleAction emitted to the
 * collector. It then writes a debug log line with the exception message.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricsLoginSuccessErrorCollector(
  private val processor: AuthActionProcessor,
) {
  suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) = with(processor) {
    val (type, bestEffortMsg) = parseError(e)
    // Only the blocked-auth error type gets its own cause; every other parsed type, including
    // unrecognised ones, becomes the generic sign-in failure.
    val causeType = when (type) {
      AuthErrorType.AUTH_BLOCKED -> AuthFailureCauseType.SIGNIN_AUTH_BLOCK
      else -> AuthFailureCauseType.SIGNIN_UNKNOWN
    }
    AuthFailureHandleAction(
      failureCause = causeType,
      httpErrorCode = e.rawCode,
      localizedMessage = bestEffortMsg,
    ).also { errorAction ->
      collector.emit(errorAction)
    }
    Logger.d("Biometrics", "Failed on biometrics login. details : ${e.message}")
  }
}
