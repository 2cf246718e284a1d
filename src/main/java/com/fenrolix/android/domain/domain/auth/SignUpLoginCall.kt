/*
 * Logs in through the processor's auth repository with the email and pwd from the sign-up action,
 * always sending Localization.default's code as the language, and returns the repository's
 * UserAuthDto.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.UserAuthDto
import com.fenrolix.android.entities.auth.localization.Localization

class SignUpLoginCall(
    private val processor: AuthActionProcessor,
    private val action: AuthForSignUpAction
) {
    suspend operator fun invoke(): UserAuthDto{
        return processor.authRepository.login(
            email = action.email,
            password = action.pwd,
            languageCode = Localization.default.code
        )
    }
}
