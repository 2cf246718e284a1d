/*
 * Maps an HTTP error from social sign-up to Redux actions emitted on this flow. The processor
 * parses the error into a code and a message, and the code selects one of four outcomes: a captcha
 * challenge, a referral failure, email verification or a generic failure. Only the
 * email-verification branch reaches the closing navigation; each other branch returns after one
 * emit.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.security.ShowCaptchaAction
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorCode
import com.fenrolix.auth.domain.CaptchaFeatures
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleCreateBySocialError(
    processor: AuthActionProcessor,
    action: RequestCreateBySocialAction,
    email: String,
    e: HttpResponseException,
) {
    val (errorCode, errorMessage) = processor.parseError(e)
    when (errorCode) {
        AuthErrorType.RECAPTCHA_RESPONSE_TOKEN_REQUIRED,
        AuthErrorType.CAPTCHA_RESPONSE_REQUIRED,
        -> {
            // Solving the captcha replays sign-up with the original email, SSO token and referral
            // code.
            emit(
                ShowCaptchaAction(
                    onSuccessAction = RequestCreateBySocialAction(
                        email = action.email,
                        ssoToken = action.ssoToken,
                        referralCode = action.referralCode,
                    ),
                    onFailedAction = { errorDto ->
                        val causeType = when (errorDto.code) {
                            // A cancelled captcha session gets its own cause type, and any other
                            // code counts as failed; both use -1 as the code.
                            GeeTestCaptchaErrorCode.SESSION_CANCELED.code ->
                                AuthFailureCauseType.SIGNIN_CAPTCHA_CANCELLED

                            else ->
                                AuthFailureCauseType.SIGNIN_CAPTCHA_FAILED
                        }
                        AuthFailureHandleAction(causeType, -1)
                    },
                    captchaPublicId = processor.authRepository.server().geetestCaptchaAndroidUserCreatePublicId,
                    requiredFeature = CaptchaFeatures.SIGNUP,
                )
            )
            return@handleCreateBySocialError
        }

        AuthErrorType.INVALID_REFERRAL_CODE -> {
            // The early return skips the page navigation at the end.
            emit(SignUpFailedAction(errorCode))
            return@handleCreateBySocialError
        }

        AuthErrorType.EMAIL_NOT_VERIFIED -> {
            // If a user tries to sign in via Google SSO while their email address is not yet verified,
            // show the EmailVerificationPage.
            emit(EmailVerificationInitAction(email = email, pwd = Password("")))
        }

        else -> {
            // Any other code becomes an unknown sign-up failure that carries the raw HTTP code and
            // the parsed message.
            emit(AuthFailureHandleAction(AuthFailureCauseType.SIGNUP_UNKNOWN, e.rawCode, errorMessage))
            return@handleCreateBySocialError
        }
    }
    // Only reached after the email-verification init action above.
    emit(PageNavigateAction(page = Page.EmailVerificationPage))
}
