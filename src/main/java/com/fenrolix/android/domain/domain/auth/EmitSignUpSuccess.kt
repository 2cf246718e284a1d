package com.fenrolix.android.domain.domain.auth

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitSignUpSuccess(
    processor: AuthActionProcessor,
    action: RequestSignUpAction,
) {
    // captchaDto is null on this first attempt; a captcha retry goes through
    // RequestSignUpWithCaptchaAction instead.
    val response = processor.authRepository.requestSignUp(
        email = action.email,
        locale = "EN_US",
        password = action.pwd,
        confirmPassword = action.confirmPwd,
        referralCode = action.referralCode,
        captchaDto = null,
    )
    // Sent only after requestSignUp returns, so a thrown error records no SignUpComplete.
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
