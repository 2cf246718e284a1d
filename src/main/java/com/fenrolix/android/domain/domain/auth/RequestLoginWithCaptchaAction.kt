/*
 * Login request as an AuthAction whose captcha payload defaults to null until one is attached.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.security.HasCaptchaRequestDtoAction
import com.fenrolix.android.entities.common.Password
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto

data class RequestLoginWithCaptchaAction(
    override val email: String,
    override val pwd: Password,
    override val captchaRequestDto: GeeTestCaptchaRequestDto? = null
): AuthAction(), LoginInfo, HasCaptchaRequestDtoAction {
    /**
     * Returns a copy with only the captcha payload replaced, so code that sees only
     * HasCaptchaRequestDtoAction can attach one without knowing this class.
     */
    override fun copyCaptchaRequestDto(dto: GeeTestCaptchaRequestDto?): HasCaptchaRequestDtoAction {
        return copy(captchaRequestDto = dto)
    }
}
