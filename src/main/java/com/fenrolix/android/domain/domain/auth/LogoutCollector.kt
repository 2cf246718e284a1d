package com.fenrolix.android.domain.domain.auth

import com.fenrolix.core.common.PrexDispatchers

import kotlinx.coroutines.withContext

internal suspend fun logoutCollector(
    action: RequestLogoutAction,
    processor: AuthActionProcessor,
) {
    // keep the server session for passkey users when logout was not requested by the user
    if (!action.isFromUserAction && processor.isFido2CredentialAvailable()) {
        // Only local cookies are cleared, on the main dispatcher. The server logout call is
        // skipped.
        withContext(PrexDispatchers.main) { processor.cookieHelper.removeAllCookies() }
    } else {
        processor.authRepository.logout()
    }
}
