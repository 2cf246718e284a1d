/*
 * Asks for a captcha to be shown, carrying the action to dispatch on success and an optional
 * failure mapping.
 */
package com.fenrolix.android.domain.domain.security

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorDto
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto
import com.fenrolix.auth.domain.CaptchaFeatures

/**
 * By default onFailedAction maps any error to null, and captchaRequestDto starts as null.
 */
data class ShowCaptchaAction(
    val onSuccessAction: HasCaptchaRequestDtoAction,
    val onFailedAction: (GeeTestCaptchaErrorDto) -> Action? = { _ -> null },
    val captchaPublicId: String,
    val captchaRequestDto: GeeTestCaptchaRequestDto? = null,
    val requiredFeature: CaptchaFeatures
) : SecurityAction()
