/*
 * Auth action that creates an account from a social sign-on token. It also exposes the email and
 * referral code as sign-up info and can carry an optional captcha payload.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.security.HasCaptchaRequestDtoAction
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto

data class RequestCreateBySocialAction(
    override val email: String,
    val ssoToken: String,
    override val referralCode: String,
    override val captchaRequestDto: GeeTestCaptchaRequestDto? = null
) : AuthAction(), SignUpInfo, HasCaptchaRequestDtoAction
{
    // Returns a new action with only the captcha payload replaced and leaves this one unchanged,
    // so a captcha can be attached after construction.
    override fun copyCaptchaRequestDto(dto: GeeTestCaptchaRequestDto?): HasCaptchaRequestDtoAction {
        return copy(captchaRequestDto = dto)
    }
}
