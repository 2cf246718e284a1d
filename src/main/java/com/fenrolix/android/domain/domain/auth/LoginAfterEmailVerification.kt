package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.UserAuthDto
import com.fenrolix.android.entities.auth.localization.Localization

/**
 * [CloseEmailVerificationAction] 의 이메일, 비밀번호와 기본 언어 코드로 로그인을 시도한다.
 * 나머지 인자는 기본값을 사용한다.
 */
internal suspend fun loginAfterEmailVerification(
    processor: AuthActionProcessor,
    action: CloseEmailVerificationAction
): UserAuthDto {
    // Any exception thrown by login is not caught here, so it reaches the caller.
    return processor.authRepository.login(
        email = action.email,
        password = action.pwd,
        languageCode = Localization.default.code,
    )
}
