package com.fenrolix.android.domain.domain.auth

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitSignUpWithCaptchaSuccess(
    processor: AuthActionProcessor,
    action: RequestSignUpWithCaptchaAction,
) {
    // Same request as the plain sign-up, with the captcha result attached and the locale still
    // fixed to EN_US.
    val response = processor.authRepository.requestSignUp(
        email = action.email,
        locale = "EN_US",
        password = action.pwd,
        confirmPassword = action.confirmPwd,
        referralCode = action.referralCode,
        captchaDto = action.captchaRequestDto,
    )
    // Sent only after requestSignUp returns, so a failed attempt records no SignUpComplete.
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.SignUpComplete,
        mapOf(AnalyticsEventParam.UserId to response.userId),
    )
    emit(
        SignUpSuccessAction(
            email = action.email,
            pwd = action.pwd,
        ),
    )
}
