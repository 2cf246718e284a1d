/*
 * Completes a logout by clearing stored passkey data where needed and emitting
 * LogoutSuccessAction, followed by any navigation or public websocket reconnect that the action
 * requests.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.network.ReconnectToPublicWebSocketAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logoutErrorHandler(
    action: RequestLogoutAction,
    processor: AuthActionProcessor,
    e: Throwable?,
) {
    // Passkey data is kept only when the logout was not started by the user and a FIDO2 credential
    // is available; otherwise the register prompt flag and the stored credential id are both
    // removed.
    if (action.isFromUserAction || !processor.isFido2CredentialAvailable()) {
        processor.sharedPreference.remove("PREFERENCE_KEY_PASSKEY_REGISTER_ASKED")
        processor.encryptedSharedPreferences.remove("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")
    }

    if (action.isFromUserAction) {
        processor.removePreferencesShouldRemovedAfterLogout()
    }
    emit(LogoutSuccessAction)

    // Only MoveToAsset and MoveToBack cause navigation; any other option leaves the current page
    // in place.
    when (action.postLogoutOptions) {
        RequestLogoutAction.PostLogoutOptions.MoveToAsset -> {
            emit(PageNavigateAction(Page.AssetsPage))
        }

        RequestLogoutAction.PostLogoutOptions.MoveToBack -> {
            emit(value = BackNavigateAction)
        }

        else -> Unit
    }

    if (action.reconnectWebsocketToPublic) {
        emit(value = ReconnectToPublicWebSocketAction)
    }
}
