/*
 * Prompts a re-login when the session will soon expire. It emits BiometricsSessionExpireSoonAction
 * and then navigates to the login dialog, but only if the user is flagged as expiring soon and a
 * stored credential exists.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.core.Logger
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.biometricsCheckSessionExpireSoon(
    action: BiometricsCheckSessionExpireSoonAction,
    processor: AuthActionProcessor,
) {
    val user = action.user
    val expireAt = user.sessionRefreshTriggerAfter
    // Used only for the log and null when there is no trigger time. For example, 5h40m ahead gives
    // 5, and a time already past gives a negative value.
    val hours = expireAt?.let { expireAt.minus(processor.timeHelper.trustedDateTime).inWholeHours }
    Logger.d("Biometrics", "Session expire check after $hours hours")

    if (user.isSessionExpireSoon.orFalse() == false) {
        return
    }

    // Without passkey support, a non-empty stored encrypted ID counts as a credential; otherwise
    // any passkey does.
    val hasCredentialId = if (!processor.deviceHelper.isSupportPassKey) {
        processor.encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "").isNotEmpty()
    } else {
        processor.webAuthnRepository.getPassKeys().isNotEmpty()
    }
    val supportPassKey = processor.deviceHelper.isSupportPassKey

    Logger.d("Biometrics", "Session expire soon hasCredentialId = ${hasCredentialId} / supportPassKey = ${supportPassKey}")

    if (!hasCredentialId) {
        return
    }

    emit(BiometricsSessionExpireSoonAction)
    emit(PageNavigateAction(Page.LoginDialog))
}
