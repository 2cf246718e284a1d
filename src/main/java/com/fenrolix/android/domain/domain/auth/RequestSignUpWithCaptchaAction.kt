/*
 * Sign-up request whose captcha payload is optional and defaults to null, so the action can be
 * built before any captcha result exists.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.security.HasCaptchaRequestDtoAction
import com.fenrolix.android.entities.common.Password
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto

data class RequestSignUpWithCaptchaAction(
    override val email: String,
    val pwd: Password,
    val confirmPwd: Password,
    override val referralCode: String,
    override val captchaRequestDto: GeeTestCaptchaRequestDto? = null
): AuthAction(), SignUpInfo, HasCaptchaRequestDtoAction {
    /**
     * Keeps every other field and returns a new instance; the original is unchanged because all
     * its fields are vals.
     */
    override fun copyCaptchaRequestDto(dto: GeeTestCaptchaRequestDto?): HasCaptchaRequestDtoAction {
        return copy(captchaRequestDto = dto)
    }
}
