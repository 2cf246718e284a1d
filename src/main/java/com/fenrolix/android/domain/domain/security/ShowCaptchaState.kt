/*
 * Security state holding what is needed to run a captcha and what to dispatch after it.
 */
package com.fenrolix.android.domain.domain.security

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorDto
import com.fenrolix.auth.domain.CaptchaFeatures

/**
 * onFailedAction turns a captcha error into a follow-up action, or into null when nothing should
 * follow.
 */
data class ShowCaptchaState(
    val onSuccessAction: HasCaptchaRequestDtoAction,
    val onFailedAction: (GeeTestCaptchaErrorDto) -> Action?,
    val captchaPublicId: String,
    val requiredFeature: CaptchaFeatures
) : SecurityState()
