/*
 * Sends a login request that includes captcha data, passing the action's email, password and
 * captcha data with the default localization code, and returns the repository's auth result.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.UserAuthDto
import com.fenrolix.android.entities.auth.localization.Localization

internal suspend fun loginWithCaptchaRequest(
    processor: AuthActionProcessor,
    action: RequestLoginWithCaptchaAction,
): UserAuthDto {
    return processor.authRepository.login(
        email = action.email,
        password = action.pwd,
        languageCode = Localization.default.code,
        captchaRequestDto = action.captchaRequestDto
    )
}
