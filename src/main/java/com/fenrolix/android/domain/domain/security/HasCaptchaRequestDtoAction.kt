/*
 * Lets an action carry an optional captcha request and return a copy that holds a different one.
 */
package com.fenrolix.android.domain.domain.security

import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto

interface HasCaptchaRequestDtoAction {
    val captchaRequestDto: GeeTestCaptchaRequestDto?
    fun copyCaptchaRequestDto(dto: GeeTestCaptchaRequestDto?) :HasCaptchaRequestDtoAction
}
