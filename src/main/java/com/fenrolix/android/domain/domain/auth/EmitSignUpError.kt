package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.security.ShowCaptchaAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.domain.CaptchaFeatures
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitSignUpError(
    processor: AuthActionProcessor,
    action: RequestSignUpAction,
    e: HttpResponseException,
) {
    // blockMsg is used only by the fallback branch below.
    val (errorType, blockMsg) = processor.parseError(e)
    when (errorType) {
        // 생성하신 계정과 동일한 이메일 주소가 이미 존재합니다.
        AuthErrorType.EMAIL_ALREADY_TAKEN -> {
            emit(
                SignUpFailedAction(errorType = errorType),
            )
        }

        // Either captcha error copies the sign-up fields into RequestSignUpWithCaptchaAction so
        // the same request can be sent again with a captcha.
        AuthErrorType.RECAPTCHA_RESPONSE_TOKEN_REQUIRED,
        AuthErrorType.CAPTCHA_RESPONSE_REQUIRED,
        -> {
            // Show captcha for signup
            val server = processor.authRepository.server()
            val captchaPublicId = server.geetestCaptchaAndroidUserCreatePublicId
            val captchaRequestDto = RequestSignUpWithCaptchaAction(
                email = action.email,
                pwd = action.pwd,
                confirmPwd = action.confirmPwd,
                referralCode = action.referralCode,
            )
            emit(
                ShowCaptchaAction(
                    onSuccessAction = captchaRequestDto,
                    captchaPublicId = captchaPublicId,
                    requiredFeature = CaptchaFeatures.SIGNUP,
                ),
            )
        }

        // Handled the same way as EMAIL_ALREADY_TAKEN, with the error type passed through.
        AuthErrorType.INVALID_PARAMETER -> {
            emit(
                SignUpFailedAction(errorType = errorType),
            )
        }

        else -> {
            // Any other error type goes to the generic auth failure with the raw code and block
            // message.
            emit(
                AuthFailureHandleAction(
                    failureCause = AuthFailureCauseType.SIGNUP_UNKNOWN,
                    httpErrorCode = e.rawCode,
                    localizedMessage = blockMsg,
                ),
            )
        }
    }
}
