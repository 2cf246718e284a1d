/*
 * Carries sign-up credentials plus an optional GeeTest captcha payload. copyCaptchaRequestDto
 * returns a copy with only the captcha replaced, so captcha handling can attach a solved challenge
 * without knowing the concrete action type.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.security.HasCaptchaRequestDtoAction
import com.fenrolix.android.entities.common.Password
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto

data class AuthForSignUpWithCaptchaAction(
    override val email: String,
    override val pwd: Password,
    override val captchaRequestDto: GeeTestCaptchaRequestDto? = null
) : AuthAction(), LoginInfo, HasCaptchaRequestDtoAction {
    override fun copyCaptchaRequestDto(captchaRequestDto: GeeTestCaptchaRequestDto?): HasCaptchaRequestDtoAction =
        copy(captchaRequestDto = captchaRequestDto)
}
