/*
 * Sends the action's email and password to the auth repository with the default localization's
 * language code, returning the resulting auth data.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.entities.UserAuthDto
import com.fenrolix.android.entities.auth.localization.Localization

internal suspend fun requestLogin(authRepository: AuthRepository, action: RequestLoginAction): UserAuthDto {
    return authRepository.login(email = action.email, password = action.pwd, languageCode = Localization.default.code)
}
