/*
 * Turns a failed captcha sign-up HTTP response into exactly one action, chosen by the error type
 * parsed from it.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthActionProcessor.handleSignUpWithCaptchaError(
  collector: FlowCollector<Action>,
  e: HttpResponseException
) {
  // desc is used only as the localized message in AuthFailureHandleAction.
  val (type, desc) = parseError(e)
  when (type) {
    AuthErrorType.EMAIL_ALREADY_TAKEN -> {
      // 현지화가 켜져 있으면 서버 에러 문구를 그대로 노출,
      // 아니면 SignUpFailedAction 으로 처리
      if (deviceHelper.isLocalizationEnabled()) {
        collector.emit(
          AuthFailureHandleAction(
            failureCause = AuthFailureCauseType.SIGNUP_UNKNOWN,
            httpErrorCode = e.rawCode,
            localizedMessage = desc,
          )
        )
      } else {
        collector.emit(SignUpFailedAction(type))
      }
    }
    // An invalid referral code always maps to SignUpFailedAction, regardless of localization.
    AuthErrorType.INVALID_REFERRAL_CODE -> {
      collector.emit(SignUpFailedAction(type))
    }
    else -> {
      // Any other type falls back to the generic unknown sign-up failure, keeping the raw HTTP
      // code.
      collector.emit(
        AuthFailureHandleAction(
          failureCause = AuthFailureCauseType.SIGNUP_UNKNOWN,
          httpErrorCode = e.rawCode,
          localizedMessage = desc,
        )
      )
    }
  }
}
